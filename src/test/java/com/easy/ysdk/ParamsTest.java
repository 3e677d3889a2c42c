/*
 * Calls the SDK's helpers directly under Robolectric, without an activity: request signing, the
 * device id, manifest meta-data lookup and parsing of the anonymous-user reply. The application
 * context is put into GlobalData before each test, since the generated id is read back from
 * GlobalData's key-value preference.
 */
package com.easy.ysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.util.NessaseryParamsUtil;
import com.zalvenex.sdk.data.AnonymousUsers;
import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.signatrue.SignatrueUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Before
    public void startSdk() {
        GlobalData.getInstance().setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signatureSortsSkipsEmptyValuesSignsNullAsEmptyAndAppendsTheGamesKey() {
        GlobalData.getInstance().getInitParams().setCKey("key");
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        // Traced: the keys sort to a, b, c, d. c is dropped for its empty value, the string "null"
        // is signed as an empty d, and the key is joined straight on, giving a=1&b=2&d=key.
        params.put("d", "null");
        params.put("a", "1");
        params.put("c", "");
        // md5 of "a=1&b=2&d=key"
        assertEquals("4a9b9e36d4d0a43244cc2b241b4b21bd", SignatrueUtil.signatrue(params));
    }

    @Test
    public void deviceImeiFallsBackToAGeneratedIdKeptForNextTime() {
        String id = NessaseryParamsUtil.getDeviceIMEI();
        assertEquals(36, id.length());
        // The second call returns the same id because the first one stored it under
        // generate_device_id.
        assertEquals(id, NessaseryParamsUtil.getDeviceIMEI());
        assertEquals(id, GlobalData.getInstance().getKvPreference().get("generate_device_id"));
    }

    @Test
    public void metaDataIsReadByTheDefaultsType() {
        Bundle metaData = new Bundle();
        metaData.putString("s", "v");
        metaData.putInt("i", 7);
        metaData.putBoolean("b", true);
        metaData.putLong("l", 9L);
        // Writes the Bundle into the shadow package info, where getMetaData reads the
        // application's meta-data.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("v", NessaseryParamsUtil.getMetaData("s", ""));
        // The default's type picks the getter: an Integer default gives an Integer back, and a
        // Long default gives a Long.
        assertEquals(Integer.valueOf(7), NessaseryParamsUtil.getMetaData("i", 0));
        assertEquals(Boolean.TRUE, NessaseryParamsUtil.getMetaData("b", false));
        assertEquals(Long.valueOf(9L), NessaseryParamsUtil.getMetaData("l", 0L));
        assertEquals("default", NessaseryParamsUtil.getMetaData("missing", "default"));
    }

    @Test
    public void anonymousUsersParseWithOrWithoutTheDataWrapper() {
        AnonymousUsers wrapped = new AnonymousUsers("{\"data\":{\"uid\":\"1\",\"type\":2,\"notice\":[{\"id\":\"n1\"}]}}");
        assertEquals("1", wrapped.getUid());
        assertEquals(2, wrapped.getType());
        assertEquals("n1", wrapped.getSubId());
        AnonymousUsers bare = new AnonymousUsers("{\"uid\":\"3\",\"access_token\":\"t\"}");
        assertEquals("3", bare.getUid());
        assertEquals("t", bare.getAccessToken());
        // Without a type the parse gives -100, and without a notice list the subId is null.
        assertEquals(-100, bare.getType());
        assertNull(bare.getSubId());
        // Text that is not JSON leaves the fields unset instead of throwing.
        assertTrue(new AnonymousUsers("not json").getUid() == null);
    }
}
