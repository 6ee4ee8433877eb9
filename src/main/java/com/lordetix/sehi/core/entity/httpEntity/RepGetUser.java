package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * user/getUser; its data (a JSON string) is read as DataBean.
 */
public class RepGetUser implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * UserRoleType id as text: 1 general, 2 super, 3 admin1, 4 admin super, 5 admin2.
         */
        private String roleId;

        public String getRoleId() {
            return roleId;
        }
    }
}
