/*
 * Tests the strategy-guide lists, which load paged resources from a local StubServer whose address
 * lives in a system property. The server starts once for the class on a free port. serverDown
 * points the property at a closed loopback port so requests fail, and serverUp restores the saved
 * address, including after every test. Tests follow HomeActivity's recommend list to the full list
 * and page through it with SmartRefreshLayout's load more. They also open a guide in the web view
 * and check the failure toast, the retry and search. waitUntil sleeps in real time as well as
 * advancing the looper, so work that finishes off the main thread can land.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.StkFragment.StkResBeanFragment;
import flc.ast.activity.PaintActivity;
import flc.ast.activity.StrategyGuideActivity;
import flc.ast.databinding.ItemStrategyGuide2Binding;
import flc.ast.databinding.ItemStrategyGuideBindingImpl;
import hfqz.sess.sssly.R;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StrategyGuideTest {

    private static StubServer server;
    private static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port; the property's value after start is kept so it
        // can be restored.
        server = StubServer.start(0);
        address = System.getProperty(StubServer.SETTING);
    }

    @After
    public void serverUp() {
        // Runs after every test, so one that called serverDown cannot leave the next with an
        // unreachable address.
        System.setProperty(StubServer.SETTING, address);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the property so later test classes do not point at a stopped server.
        System.clearProperty(StubServer.SETTING);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Fails with "timed out" after 15 s of wall time instead of hanging; each round idles the
        // looper 100 ms and sleeps 10 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Points the setting at a loopback port that nothing listens on. */
    private static void serverDown() throws IOException {
        // The socket takes a free port and is closed when the try block ends, leaving a port that
        // nothing listens on and whose connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(StubServer.SETTING, "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    @SuppressWarnings("unchecked")
    private static StkBaseAdapter<StkResBean> adapter(RecyclerView list) {
        // The cast is unchecked because the adapter's element type is not known at runtime.
        return (StkBaseAdapter<StkResBean>) list.getAdapter();
    }

    @Test
    public void strategyTabListsGuidesViewAllPagesAndOpensThem() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tabStrategy).performClick();
        RecyclerView recommend = home.findViewById(R.id.flRecommend).findViewById(R.id.rvBase);
        // The recommend list shows a first page of 10; the wait also needs a laid-out child so
        // getChildAt(0) exists.
        waitUntil(() -> adapter(recommend).getItemCount() == 10 && recommend.getChildCount() > 0);
        ItemStrategyGuideBindingImpl row = DataBindingUtil.getBinding(recommend.getChildAt(0));
        assertEquals("成语消除入门：先找四字开头", row.nameText.getText().toString());
        assertEquals("#成语  #消除", row.mboundView3.getText().toString());
        // The thumbnail counts as loaded once the ImageView holds a BitmapDrawable.
        waitUntil(() -> row.thumbImage.getDrawable() instanceof BitmapDrawable);

        home.findViewById(R.id.tvViewAll).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StrategyGuideActivity.class.getName(), intent.getComponent().getClassName());
        StrategyGuideActivity all = Robolectric.buildActivity(StrategyGuideActivity.class, intent).setup().get();
        RecyclerView list = all.findViewById(R.id.rvBase);
        waitUntil(() -> adapter(list).getItemCount() == 10 && list.getChildCount() > 0);
        ItemStrategyGuide2Binding first = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("成语消除入门：先找四字开头", first.nameText.getText().toString());
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitUntil(() -> adapter(list).getItemCount() == 20);
        assertEquals("动物谜语：从谜面找特征", adapter(list).getItem(10).getName());

        // Clicking a row starts BaseWebviewActivity, whose content view's first child is the
        // WebView that must have loaded that item's URL.
        list.getChildAt(0).performClick();
        Intent web = shadowOf(all).getNextStartedActivity();
        String url = adapter(list).getItem(0).getUrl();
        assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
        BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, web).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // HomeActivity's painting button starts PaintActivity.
        home.findViewById(R.id.ivStartPainting).performClick();
        assertEquals(PaintActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMorePagesToTheEndAndTheCounterKeepsGoing() throws Exception {
        StrategyGuideActivity all = Robolectric.buildActivity(StrategyGuideActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.rvBase);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        StkBaseAdapter<StkResBean> adapter = adapter(list);
        waitUntil(() -> adapter.getItemCount() == 10);
        // After one page pageIndex is 2, the number of the next page to fetch.
        assertEquals(2, adapter.pageIndex);
        // Item counts after each load: 20 after page two, 28 after page three (8 items), and still
        // 28 after one more load.
        int[] expected = {20, 28, 28};
        for (int i = 0; i < expected.length; i++) {
            // pageIndex must advance by one on every load, even one that adds no items.
            int page = adapter.pageIndex + 1;
            // Each load starts from, and is awaited until, the layout's idle state.
            waitUntil(() -> refresh.getState() == RefreshState.None);
            refresh.autoLoadMore();
            waitUntil(() -> adapter.pageIndex == page && refresh.getState() == RefreshState.None);
            assertEquals(expected[i], adapter.getItemCount());
        }
        assertEquals("每天十分钟的学习计划", adapter.getItem(27).getName());
    }

    @Test
    public void aFailedPageSaysSoAndIsAskedForAgain() throws Exception {
        serverDown();
        StrategyGuideActivity all = Robolectric.buildActivity(StrategyGuideActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.rvBase);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // With the server down, the first load ends in a single toast and an empty list.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(0, adapter(list).getItemCount());
        serverUp();
        waitUntil(() -> refresh.getState() == RefreshState.None);
        // Once the server is back, load more asks again for the failed first page, so the list
        // starts with the first page's first guide.
        refresh.autoLoadMore();
        waitUntil(() -> adapter(list).getItemCount() == 10);
        assertEquals("成语消除入门：先找四字开头", adapter(list).getItem(0).getName());
    }

    @Test
    public void searchReplacesTheListAndAnEmptyFirstPageSaysNoData() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosts the list fragment alone in a plain FragmentActivity; with no search key set it
        // loads nothing in the first second.
        StkResBeanFragment search = new StkResBeanFragment(R.layout.item_strategy_guide2,
                "http://content.example/api/tag/getTagResourceList/BpI0tXBZ4a7", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, search.mAdapter.getItemCount());

        // A search key fills the list with a first page of 5 matches.
        search.setSearchKey("谜语");
        waitUntil(() -> search.mAdapter.getItemCount() == 5);
        // a later page that fails keeps the list, says so and is asked for again
        serverDown();
        int toasts = ShadowToast.shownToastCount();
        // A failed second page toasts, keeps the 5 items and leaves pageIndex at 2, so that same
        // page is asked for again.
        search.onLoadMore();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(5, search.mAdapter.getItemCount());
        assertEquals(2, search.mAdapter.pageIndex);
        serverUp();
        // A new key replaces the list, and a key with no matches gives an empty first page, the
        // no_data toast and pageIndex 2 again.
        search.setSearchKey("没有这个词");
        String noData = host.getString(R.string.no_data);
        waitUntil(() -> ShadowToast.showedCustomToast(noData, android.R.id.message));
        assertEquals(0, search.mAdapter.getItemCount());
        assertEquals(2, search.mAdapter.pageIndex);
    }
}
