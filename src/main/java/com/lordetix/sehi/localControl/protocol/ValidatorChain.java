/*
 * Singly linked chain of validators. The object that is built holds no validator itself and only
 * points to the first Node. Each Node runs its validator and then passes the value on. check stops
 * at the first ProtocolException, so later validators do not run.
 */
package com.lordetix.sehi.localControl.protocol;

public class ValidatorChain<T> {
    public ValidatorChain<T> successor;


    public void check(T s)throws ProtocolException{
        // The head only forwards the value; with no successor, an empty chain accepts every value.
        if(successor!=null)successor.check(s);
    }


    // appends the validator at the end of the chain
    public void next(Validator<T> validator){
        Node<T> node = new Node<>(validator);
        ValidatorChain<T> p = this;
        // Walks to the tail on every call, so validators run in the order they were added.
        while (p.successor != null){
            p = p.successor;
        }
        p.successor = node;
    }


    public static class Node<T> extends ValidatorChain<T> {
        public Validator<T> validator;

        public Node(Validator<T> validator) {
            this.validator = validator;
        }

        @Override
        public void check(T s)throws ProtocolException{
            validator.validate(s);
            // super.check forwards the value to this node's successor, continuing down the list.
            super.check(s);
        }
    }
}
