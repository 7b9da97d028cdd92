package com.evtatro.sdk.payment.vo;

import java.io.Serializable;

/** The signed-in user as the server's user_login answers it; login_state blank means signed in. */
public class UserLoginVO implements Serializable {
    private int id;
    private String user_name;
    private String login_state;

    public UserLoginVO(int id, String user_name, String login_state) {
        this.id = id;
        this.user_name = user_name;
        this.login_state = login_state;
    }

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLogin_state() {
        return login_state;
    }

    @Override
    public String toString() {
        return "UserLoginVO{id=" + id + ", user_name=" + user_name + ", login_state=" + login_state + "}";
    }
}
