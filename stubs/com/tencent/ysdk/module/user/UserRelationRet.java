/* Stand-in for Tencent YSDK's UserRelationRet. */
package com.tencent.ysdk.module.user;

import java.util.ArrayList;
import java.util.List;

public class UserRelationRet {
    public List<PersonInfo> persons = new ArrayList<>();
}
