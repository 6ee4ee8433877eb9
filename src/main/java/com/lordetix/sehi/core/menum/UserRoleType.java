package com.lordetix.sehi.core.menum;

public enum UserRoleType {
    USER_GENERAL(1),//普通用户
    USER_SUPER(2),//超级用户
    ADMIN1(3),
    ADMIN2(5),
    ADMIN_SUPER(4);
    private final int roleId;

    UserRoleType(int roleId) {
        this.roleId = roleId;
    }

    /**
     * Ids are not in declaration order (ADMIN2 is 5, ADMIN_SUPER is 4). An unknown id returns
     * null.
     */
    public static UserRoleType toUserType(int roleId) {
        for (UserRoleType type : UserRoleType.values()) {
            if (roleId == type.getRoleId())
                return type;
        }
        return null;
    }

    /**
     * The role id as the server sends it, in text; text that is not a number gives null.
     */
    public static UserRoleType toUserType(String roleId) {
        try {
            return toUserType(Integer.parseInt(roleId.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public int getRoleId() {
        return roleId;
    }
}
