/*
 * Plain serializable holder for a comment user's id, name and head string.
 */
package com.kuaishou.android.model.mix.tube;

import java.io.Serializable;

public class CommentUser implements Serializable {
    public String userHead;
    public String userId;
    public String userName;
}
