package com.mimeno.im;

import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.util.config.api.ImApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 35, friends: a friend's page carries the remark one set for them, a remark is only for a
 * friend, and a deleted friend is no friend any more.
 */
@RunWith(RobolectricTestRunner.class)
public class ImFriendTest {

    @Test
    public void remarkAndDeleteFriend() throws Exception {
        ImApi api = ImCalls.api();
        String chen = ImCalls.login(10003);
        ImCalls.login(10001);
        ok(api.setRemarkName(params("userCertificate", chen, "friendId", "10001", "remarkName", "Coach")));
        UserInfoSC lin = ok(api.getUserInfo(params("userCertificate", chen, "userId", "10001")));
        assertEquals("Coach", lin.Data.thisUserRemarkName);
        assertEquals(1, lin.Data.isFriend);
        assertEquals(4005, call(api.setRemarkName(params("userCertificate", chen, "friendId", "10004", "remarkName", "X"))).errorCode);

        ok(api.deleteFriend(params("userCertificate", chen, "friendId", "10001")));
        UserInfoSC after = ok(api.getUserInfo(params("userCertificate", chen, "userId", "10001")));
        assertEquals(0, after.Data.isFriend);
        assertNull(after.Data.thisUserRemarkName);
        assertEquals(301, call(api.getUserInfo(params("userCertificate", "forged", "userId", "10001"))).errorCode);
    }
}
