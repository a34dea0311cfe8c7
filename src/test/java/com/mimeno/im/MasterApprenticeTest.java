package com.mimeno.im;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonMasterApi;
import com.mimeno.im.entity.ApprenticeSC;
import com.mimeno.im.util.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;

/**
 * Master and apprentice: an apprentice binds a master by the master's invite code once, the
 * master finds them among the apprentices and awakens them once a day; one's own apprentice
 * cannot become one's master.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterApprenticeTest {

    @Test
    public void bindListAndAwaken() throws Exception {
        ImCalls.api();
        String chen = ImCalls.login(10003);
        String wang = ImCalls.login(10004);
        CommonMasterApi api = BaseNetWork.getNoCacheCommonNetApi(CommonMasterApi.class,
                ApiConfig.getApprenticeBaseUrl() + "/", new DefaultRetryFactory());

        assertEquals(0, ok(api.isBindNew(params("userCertificate", wang))).Data);
        ok(api.addMaster(params("userCertificate", wang, "code", "10003")));
        assertEquals(1, ok(api.isBindNew(params("userCertificate", wang))).Data);
        assertEquals(5001, call(api.addMaster(params("userCertificate", wang, "code", "10002"))).errorCode);
        assertEquals(5003, call(api.addMaster(params("userCertificate", chen, "code", "10004"))).errorCode);

        ApprenticeSC apprentices = ok(api.tudiList(params("userCertificate", chen)));
        assertEquals("Wang", apprentices.Data.get(0).userName);
        ok(api.awakeTudi(params("userCertificate", chen, "awakeUserId", "10004")));
        assertEquals(5006, call(api.awakeTudi(params("userCertificate", chen, "awakeUserId", "10004"))).errorCode);
        assertEquals(1, ok(api.tudiList(params("userCertificate", chen))).Data.get(0).isActive);
    }
}
