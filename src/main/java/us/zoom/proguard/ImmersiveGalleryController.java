/*
 * Runs a swipeable gallery on two ImmersiveGalleryPage objects that take turns as the current page
 * and as the pending page during a drag. A horizontal scroll picks the non-current page and sets
 * its index one above or below the current one. Further scrolls offset both pages through e() and
 * f(). On ACTION_UP the pending page is either committed as current or released. Index changes
 * through e(int) and c(boolean) go through switchTo without a drag. Every gesture path first
 * checks the shared switching flag and the currentPage and nextPage fields.
 */
package us.zoom.proguard;

import android.view.MotionEvent;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

/**
 * Scroll, touch and switchTo act only while the inherited field t is non-null, and they size pages
 * from its width and height.
 */
public class ImmersiveGalleryController extends PageItemsController {

    /**
     * Handed out by d(); set to null only inside switchTo and commitPendingPage, until the new
     * page is installed.
     */
    private ImmersiveGalleryPage currentPage;
    /**
     * Either primaryPage or secondaryPage; set by the first scroll of a drag and cleared by
     * commitPendingPage or the ACTION_UP release.
     */
    private ImmersiveGalleryPage nextPage;
    private ImmersiveGalleryPage primaryPage;
    private ImmersiveGalleryPage secondaryPage;

    /**
     * Set together when nextPage is picked: dragFromLeft for positive distanceX and dragFromRight
     * for negative. Both keep their values until the next pick.
     */
    private boolean dragFromLeft = false;
    private boolean dragFromRight = false;
    /**
     * True only inside switchTo, commitPendingPage and the ACTION_UP release, so a re-entrant c(),
     * switchTo, scroll or ACTION_UP call made meanwhile returns early.
     */
    private boolean switching = false;

    public ImmersiveGalleryController(VideoBoxApplication vbApp, int maxSubscribeCount) {
        super(vbApp, maxSubscribeCount);
        primaryPage = new ImmersiveGalleryPage(this);
        primaryPage.b("ImmersiveGallery1");
        s.add(primaryPage);
        secondaryPage = new ImmersiveGalleryPage(this);
        secondaryPage.b("ImmersiveGallery2");
        s.add(secondaryPage);

        primaryPage.l(true);

        currentPage = primaryPage;
    }

    /**
     * Called at the end of both switchTo and commitPendingPage, after currentPage is set and
     * switching is cleared, and before h0() runs on the new current page.
     */
    private void resetAfterSwitch() {
        r();
        a();
    }

    private void commitPendingPage() {
        if (nextPage == null) {
            return;
        }
        switching = true;
        // The old page is torn down only when its F() is true; otherwise it is simply replaced.
        if (currentPage != null && currentPage.F()) {
            if (currentPage.w()) {
                currentPage.c();
            }
            currentPage.l(false);
            currentPage.k0();
            currentPage.f();
            currentPage = null;
        }
        nextPage.f(0, 0);
        currentPage = nextPage;
        nextPage = null;
        switching = false;
        resetAfterSwitch();
        currentPage.h0();
    }

    /**
     * A negative distance needs I0() and a positive one needs H0(); a zero distance never allows a
     * swipe.
     */
    private boolean canSwipe(float distance) {
        // Example: distance -12 with I0() true gives true; distance 12 with only I0() true gives
        // false.
        return currentPage != null
                && ((currentPage.I0() && distance < 0) || (currentPage.H0() && distance > 0));
    }

    @Override
    protected void b() {
        if (currentPage != null && currentPage.B()) {
            currentPage.f(0, 0);
            currentPage.h0();
        }
    }

    @Override
    public void e(int pageIndex) {
        // Targets primaryPage unless its F() is true, and otherwise secondaryPage; if both report
        // F() the request is dropped. m(pageIndex) is applied even when the chosen page is already
        // current, in which case switchTo does nothing.
        ImmersiveGalleryPage toPage = primaryPage;
        if (toPage.F()) {
            toPage = secondaryPage;
        }
        if (toPage.F()) {
            return;
        }

        toPage.m(pageIndex);

        switchTo(toPage);
    }

    @Override
    public void c(boolean forward) {
        if (i() <= 1) {
            return;
        }

        if (switching) {
            return;
        }

        if (currentPage == null) {
            return;
        }

        // forward lowers the index and backward raises it; the result is clamped at 0 below and
        // rejected above the last page. Example: with i() = 3 and B0() = 2, backward gives 3 > 2
        // and returns, while forward gives 1.
        int nextIndex = Math.max(currentPage.B0() + (forward ? -1 : 1), 0);
        if (nextIndex > i() - 1) {
            return;
        }

        e(nextIndex);
    }

    @Override
    public int i() {
        // Ceiling division of b(1) by A0(), calling N0() once when A0() is 0. Example: b(1) = 10
        // and A0() = 4 give 2, plus 1 for the remainder, so 3. If A0() stays 0 the result is 0,
        // which avoids dividing by zero.
        int pages = 0;
        if (currentPage != null) {
            pages = currentPage.A0();
            if (pages == 0) {
                currentPage.N0();
                pages = currentPage.A0();
            }
        }
        int count = b(1);
        return pages != 0 ? count / pages + ((count % pages > 0) ? 1 : 0) : 0;
    }

    @Override
    public AbsVideoScene d() {
        // Null while a switch is in progress.
        return currentPage;
    }

    @Override
    public boolean e(MotionEvent motionEvent) {
        return currentPage != null && currentPage.onVideoViewSingleTapConfirmed(motionEvent);
    }

    @Override
    public boolean b(boolean cycle) {
        boolean ret = super.b(cycle);
        if (ret && currentPage != null) {
            currentPage.c(cycle);
        }
        return ret;
    }

    @Override
    public void v() {
        super.v();
        primaryPage.c0();
        secondaryPage.c0();
    }

    @Override
    public void a(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        if (currentPage != null) {
            currentPage.onFling(motionEvent, motionEvent1, velocityX, velocityY);
        }
    }

    @Override
    public void b(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        // Scrolls are ignored without t, in video companion mode, or while ConfStatusMgr reports a
        // conference in progress.
        if (t == null) {
            return;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context != null
                && context.isInVideoCompanionMode()) {
            return;
        }

        if (ConfStatusMgr.getInstance().isConfInProgress()) {
            return;
        }

        if (currentPage != null) {
            currentPage.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
        }

        // With one page or fewer, the drag continues only if canSwipe allows this direction.
        if (this.i() <= 1 && !canSwipe(distanceX)) {
            return;
        }

        if (distanceX == 0 || switching) {
            return;
        }

        // Example of the start offset: with width 1080, distanceX 30 gives f(1050, 0) and
        // distanceX -30 gives f(-1050, 0).
        if (nextPage == null) {
            if (currentPage == primaryPage) {
                if (distanceX < 0 && primaryPage.I0()) {
                    nextPage = secondaryPage;
                    secondaryPage.m(primaryPage.B0() - 1);
                    nextPage.l(true);
                    nextPage.f((int) (-t.getWidth() - distanceX), 0);
                } else if (distanceX > 0 && primaryPage.H0()) {
                    nextPage = secondaryPage;
                    secondaryPage.m(primaryPage.B0() + 1);
                    nextPage.l(true);
                    nextPage.f((int) (t.getWidth() - distanceX), 0);
                }
            } else if (currentPage == secondaryPage) {
                if (distanceX < 0 && secondaryPage.I0()) {
                    nextPage = primaryPage;
                    primaryPage.m(secondaryPage.B0() - 1);
                    nextPage.l(true);
                    nextPage.f((int) (-t.getWidth() - distanceX), 0);
                } else if (distanceX > 0 && secondaryPage.H0()) {
                    nextPage = primaryPage;
                    primaryPage.m(secondaryPage.B0() + 1);
                    nextPage.l(true);
                    nextPage.f((int) (t.getWidth() - distanceX), 0);
                }
            }
            // If neither I0() nor H0() allowed the direction, nextPage stays null and this scroll
            // moves nothing.
            if (nextPage != null) {
                dragFromLeft = distanceX > 0;
                dragFromRight = distanceX < 0;
                nextPage.a(t.getWidth(), t.getHeight(), false);
                nextPage.b0();
                nextPage.i0();
            }
        } else {
            // Example: dragFromLeft with n() = 20 and distanceX 30 gives -10 < 0, so f(0, 0) is
            // used instead of e(-30, 0).
            if (dragFromLeft) {
                if (nextPage.n() - (int) distanceX >= 0) {
                    nextPage.e((int) -distanceX, 0);
                } else {
                    nextPage.f(0,0);
                }
            } else if (dragFromRight) {
                if (nextPage.n() - (int) distanceX <= 0) {
                    nextPage.e((int) -distanceX, 0);
                } else {
                    nextPage.f(0,0);
                }
            }
        }

        // The current page shifts by the same -distanceX, capped at -t() when dragFromLeft and at
        // the width when dragFromRight.
        if (nextPage != null && currentPage != null) {
            currentPage.b0();
            if (dragFromLeft) {
                if (currentPage.n() - (int) distanceX + currentPage.t()>= 0) {
                    currentPage.e((int) -distanceX, 0);
                } else {
                    currentPage.f(-currentPage.t(),0);
                }
            } else if (dragFromRight) {
                if (currentPage.n() - (int) distanceX <= t.getWidth()) {
                    currentPage.e((int) -distanceX, 0);
                } else {
                    currentPage.f(t.getWidth(),0);
                }
            }
        }

        if (nextPage != null) {
            nextPage.J();
        }
    }

    public void switchTo(ImmersiveGalleryPage page) {
        if (t == null) {
            return;
        }

        // A switch needs a current page, a different non-null target and no switch already
        // running.
        if (currentPage == null || currentPage == page || page == null || switching) {
            return;
        }
        switching = true;

        if (currentPage.w()) {
            currentPage.c();
        }

        final GalleryPageState last = currentPage;
        last.l(false);
        page.l(true);

        currentPage = null;
        last.b0();
        last.k0();
        last.f();
        page.h(t.getWidth(), t.getHeight());
        page.d(t.getWidth(), t.getHeight());
        page.f(0, 0);
        page.i0();

        currentPage = page;
        switching = false;

        resetAfterSwitch();
        currentPage.h0();
    }

    @Override
    public boolean d(MotionEvent motionEvent) {
        if (t == null) {
            return false;
        }
        // The event is consumed without drag handling when the current page's a() returns true.
        if (currentPage != null && currentPage.a(motionEvent)) {
            return true;
        }

        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (nextPage == null || switching) {
                return false;
            }
            // Integer thresholds, evaluated left to right: with width 1080, commit needs n() < 810
            // when dragFromLeft or o() > 270 when dragFromRight.
            if ((dragFromLeft && nextPage.n() < t.getWidth() * 3/4)
                    || (dragFromRight && nextPage.o() > t.getWidth() / 4)) {
                commitPendingPage();
            } else {
                // The release runs only when F() is true on the pending page; otherwise nextPage
                // stays set.
                if (nextPage.F()) {
                    switching = true;
                    if (nextPage.w()) {
                        nextPage.c();
                    }
                    if (currentPage != null) {
                        nextPage.f(VideoUtils.getScreenSizeFactor(), 0);
                        currentPage.f(0, 0);
                        currentPage.h0();
                    }
                    nextPage.l(false);
                    nextPage.k0();
                    nextPage.f();
                    nextPage = null;
                    switching = false;
                }
            }
            // Any ACTION_UP with a pending page counts as handled, whether or not it was
            // committed.
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int distance, int i2, int i3) {
        // The int distance is widened to float; i2 and i3 are ignored.
        return canSwipe(distance);
    }

    /**
     * Takes no action, like b(long) and c(long) below.
     */
    @Override
    public void a(long l) {

    }

    @Override
    public void b(long l) {

    }

    @Override
    public void a(MotionEvent motionEvent) {
        if (currentPage != null) {
            currentPage.onDoubleTap(motionEvent);
        }
    }



    @Override
    public void c(long l) {

    }

    @Override
    public int b(int type) {
        // Ignores type; the result is the size of the ordered gallery user list, built with
        // ZmImmersiveMgr's in-scene user set.
        return ZmNativeUIMgr.getInstance()
                .getOrderedUsersForGalleryView(1, true, true,
                        ZmImmersiveMgr.getInstance().getInSceneUserSet()).size();
    }

}
