/*
 * Robolectric tests of the Juhe API observers against a StubServer that runs for each test. Each
 * request comes from the app's JuheApi and goes with an observer that wraps a Recorder to
 * BaseApi.handleObservable. The Recorder then waits on the main looper for exactly one result. The
 * tests cover a success, error replies that turn into false with a reason and null, the
 * char-convert text, and a transport failure after the server is stopped.
 */
package app.juhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Recorder;

import io.reactivex.Observable;
import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.apis.juhe.bean.JhPhoneAddrBean;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stark.common.basic.retrofit.BaseApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JuheTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        // The transport test stops the server and nulls this field itself, so teardown has to skip
        // it then.
        if (server != null) server.stop();
    }

    private static JuheApi api() {
        return (JuheApi) JuheApiService.instance.getApiService();
    }

    /**
     * Every form starts with key=k, and the arguments are name/value pairs, so form("text", "a",
     * "type", "0") adds two fields; an odd count indexes past the end.
     */
    private static FormBody form(String... keyValues) {
        FormBody.Builder b = new FormBody.Builder().add("key", "k");
        for (int i = 0; i < keyValues.length; i += 2) b.add(keyValues[i], keyValues[i + 1]);
        return b.build();
    }

    /**
     * Creates a Recorder, lets the given constructor wrap it as the observer, starts the request
     * and returns the Recorder once await has seen one call.
     */
    private static Recorder call(Observable<?> request, java.util.function.Function<Recorder, BaseApi.IObserverCallback> observer) throws Exception {
        Recorder r = new Recorder();
        BaseApi.handleObservable(null, request, observer.apply(r));
        return r.await();
    }

    @Test
    public void zodiacQueryGivesReasonAndResult() throws Exception {
        Recorder r = call(api().queryZodiac(form("keyword", "白羊座")), JuheComRetObserver::new);
        assertTrue(r.isSuc);
        assertEquals("查询成功", r.msg);
        assertEquals("3月21日-4月19日", ((JhZodiacInfoBean) r.obj).range);
    }

    @Test
    public void errorCodeOtherThan0OrResultcodeOtherThan200GivesFalseReasonAndNull() throws Exception {
        // With no keyword the stub replies with an error; the observer must pass on false, the
        // reason text and null data.
        Recorder noKeyword = call(api().queryZodiac(form()), JuheComRetObserver::new);
        assertFalse(noKeyword.isSuc);
        assertEquals("参数错误: keyword", noKeyword.msg);
        assertNull(noKeyword.obj);
        Recorder phone = call(api().queryPhoneAddr("k", "13800138000"), JuheComRet1Observer::new);
        assertTrue(phone.isSuc);
        assertEquals("北京", ((JhPhoneAddrBean) phone.obj).city);
        // A three-digit number brings the stub's phone parameter error through the other observer
        // type.
        Recorder badPhone = call(api().queryPhoneAddr("k", "123"), JuheComRet1Observer::new);
        assertFalse(badPhone.isSuc);
        assertEquals("参数错误: phone", badPhone.msg);
        assertNull(badPhone.obj);
    }

    @Test
    public void charConvertHandsOnOutstr() throws Exception {
        Recorder r = call(api().convertCharset(form("text", "这个网络", "type", "0")), JuheCharConvertObserver::new);
        assertTrue(r.isSuc);
        assertEquals("這個網絡", r.obj);
    }

    @Test
    public void transportFailureGivesFalseWithItsMessage() throws Exception {
        // Stopping the server first makes the request fail at connection; nulling the field keeps
        // teardown from stopping it twice.
        server.stop();
        server = null;
        Recorder r = call(api().queryGnyj(form()), JuheComRetObserver::new);
        assertFalse(r.isSuc);
        // The failure message must include the loopback address; it also serves as the assertion
        // text.
        assertTrue(r.msg, r.msg.contains("127.0.0.1"));
        assertNull(r.obj);
    }
}
