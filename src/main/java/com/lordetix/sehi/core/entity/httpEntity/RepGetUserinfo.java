package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * user/getUserInfo; its data (a JSON string) is read as DataBean.
 */
public class RepGetUserinfo implements Serializable {

    public static class DataBean implements Serializable {
        private String name;
        /**
         * Avatar image URL.
         */
        private String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }
    }
}
