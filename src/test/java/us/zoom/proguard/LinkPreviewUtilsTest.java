package us.zoom.proguard;

import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.view.mm.MMMessageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkPreviewUtilsTest {

    private static MMMessageItem message(String sessionId, String messageId, int type, String... urls) {
        MMMessageItem item = new MMMessageItem();
        item.sessionId = sessionId;
        item.messageId = messageId;
        item.messageType = type;
        for (String url : urls) {
            item.linkPreviews.add(LinkPreviewInfo.fromCrawlInfo(
                    IMProtos.CrawlLinkMetaInfo.newBuilder().setUrl(url).build(), sessionId, messageId));
        }
        return item;
    }

    @Test
    public void previewsOwnedElsewhereOrRepeatedAreDropped() {
        LinkPreviewUtils.clearMessageLinks(message("lp-s1", "lp-m1", 34, "https://a.example/x"));
        LinkPreviewUtils.clearMessageLinks(message("lp-s2", "lp-m2", 34, "https://b.example/y"));

        // Session lp-s1 is known: the URL of lp-s2 goes, and "a.example/x" repeats "a.example/x/".
        MMMessageItem later = message("lp-s1", "lp-m3", 35,
                "https://b.example/y", "https://a.example/x", "https://a.example/x/");
        LinkPreviewUtils.clearMessageLinks(later);
        assertEquals(1, later.linkPreviews.size());
        assertEquals("https://a.example/x/", later.linkPreviews.get(0).getUrl());

        // Other message types keep all their previews.
        MMMessageItem plain = message("lp-s1", "lp-m4", 0, "https://b.example/y");
        LinkPreviewUtils.clearMessageLinks(plain);
        assertEquals(1, plain.linkPreviews.size());
    }
}
