/* Stand-in for Tencent YSDK's PersonInfo. */
package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String nickName = "";
    public String pictureLarge = "";
}
