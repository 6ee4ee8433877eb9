/*
 * Groups per-pack values: a list of Double values in vols and a CellTemp, which in turn holds a
 * packData list and a CellExtraTemp with four named Double values. All three types are plain
 * mutable holders. Their setters store the given references without copying, and any unset field
 * reads as null.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215;

import java.util.List;

public class CoPackData {
    private CellTemp tmps;
    /**
     * The list's length and order are whatever the caller supplies. No element is matched by index
     * to packData, and elements may be null because they are boxed Double.
     */
    private List<Double> vols;

    public CellTemp getTmps() {
        return tmps;
    }

    public List<Double> getVols() {
        return vols;
    }

    public void setTmps(CellTemp tmps) {
        this.tmps = tmps;
    }

    public void setVols(List<Double> vols) {
        this.vols = vols;
    }

    /**
     * Declared static, so it can be created without an enclosing CoPackData instance and filled on
     * its own.
     */
    public static class CellTemp {
        private CellExtraTemp extraPackData;
        private List<Double> packData;

        public CellExtraTemp getExtraPackData() {
            return extraPackData;
        }

        public List<Double> getPackData() {
            return packData;
        }

        public void setExtraPackData(CellExtraTemp extraPackData) {
            this.extraPackData = extraPackData;
        }

        public void setPackData(List<Double> packData) {
            this.packData = packData;
        }
    }

    public static class CellExtraTemp {
        /**
         * Boxed Double, so a missing value reads as null. Unboxing such a null into a primitive
         * double throws NullPointerException.
         */
        private Double fuseLeft;
        private Double fuseRight;
        private Double negativePoles;
        private Double positivePoles;

        public Double getFuseLeft() {
            return fuseLeft;
        }

        public Double getFuseRight() {
            return fuseRight;
        }

        public Double getNegativePoles() {
            return negativePoles;
        }

        public Double getPositivePoles() {
            return positivePoles;
        }

        public void setFuseLeft(Double fuseLeft) {
            this.fuseLeft = fuseLeft;
        }

        public void setFuseRight(Double fuseRight) {
            this.fuseRight = fuseRight;
        }

        public void setNegativePoles(Double negativePoles) {
            this.negativePoles = negativePoles;
        }

        public void setPositivePoles(Double positivePoles) {
            this.positivePoles = positivePoles;
        }
    }
}
