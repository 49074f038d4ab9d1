package com.belrozo.videobox.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.IMProtos;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.proguard.ZmBuddyService;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkJoinRequestTest {

    @After
    public void tearDown() {
        DeepLinkViewHelper.Companion.releaseRepository();
    }

    @Test
    public void joinRequestFromEngineIsMergedIntoTheChannel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Object[]> sent = new ArrayList<>();
        ZmBuddyService buddies = (ZmBuddyService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ZmBuddyService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendMessage")) {
                        sent.add(args);
                        return true;
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        DeepLinkViewHelper.Companion.initializeDeepLinkEvent(context, new DeepLinkRequestJoiningRepositoryImpl(), buddies);
        shadowOf(Looper.getMainLooper()).idle();

        // The engine reports a new join request (action 15) through DeepLinkV2ManagerUI.
        IMProtos.GroupCallBackInfo info = IMProtos.GroupCallBackInfo.newBuilder()
                .setGroupID("channel-1").setMsgID("msg-1").setTm(1700000000L).setTmServerside(5L).setPrevMsgtime(4L)
                .setActionOwner(IMProtos.BuddyUserInfo.newBuilder().setJid("ann@example").setDisplayName("Ann"))
                .build();
        Method notify = DeepLinkV2ManagerUI.class.getDeclaredMethod("Notify_JoinRequestImpl", byte[].class, int.class);
        notify.setAccessible(true);
        notify.invoke(DeepLinkV2ManagerUI.getInstance(), info.toByteArray(), 15);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        assertEquals(Arrays.asList(30, "channel-1", "msg-1", "ann@example", 1700000000000L, 5L, 4L,
                        context.getString(R.string.zm_deeplink_private_channel_approve_message_380105)),
                Arrays.asList(sent.get(0)));
    }
}
