/*
 * Robolectric tests of the Baidu AI callbacks against a StubServer started with port 0 before each
 * test and stopped after it. Each test builds a callback around a Recorder and calls onResult as
 * the token step would. It then waits on the main looper for the single result. The tests check
 * the bank card result format and that an empty token skips the request. They also check that http
 * paths go out as a url and other paths as an image, and the audio type and stored device id that
 * speech recognition sends.
 */
package app.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Recorder;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stubserver.StubServer;
import util.UdidUtil;

@RunWith(RobolectricTestRunner.class)
public class BaiduAiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes a temp file of size zero bytes and returns its path; the TemporaryFolder rule deletes
     * it after the test.
     */
    private String file(String name, int size) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), new byte[size]);
        return f.getPath();
    }

    @Test
    public void bankCardOcrPostsTheImageAndHandsBackTheCard() throws Exception {
        Recorder r = new Recorder();
        // Acts as a successful token step, which lets the callback post the 64-byte file for OCR.
        new BankCardOcrCallback(new BdAiHelper(), r, null, file("card.png", 64)).onResult(true, "ok", "token");
        BdAiImgRet<BdAiOcrBankCardRet> ret = (BdAiImgRet<BdAiOcrBankCardRet>) r.await().obj;
        assertTrue(r.isSuc);
        // The card number must be four groups of four digits split by single spaces, e.g. 6222
        // 0000 1111 2222; the number itself is the failure message.
        assertTrue(ret.result.bank_card_number, ret.result.bank_card_number.matches("\\d{4}( \\d{4}){3}"));
        assertTrue(ret.result.bank_name.endsWith("银行"));
    }

    @Test
    public void emptyTokenGivesTheTokenStepsFlagAndMessageWithoutARequest() throws Exception {
        Recorder r = new Recorder();
        // The flag is false and the token empty; the recorder is checked without await, so the
        // result must arrive synchronously, and the nonexistent audio path must never be read.
        new SpeechRecognizeCallback(new BdAiSpeechHelper(), r, null, "pcm", 16000, "never/read.pcm").onResult(false, "token failed", "");
        assertEquals(1, r.calls);
        assertFalse(r.isSuc);
        assertEquals("token failed", r.msg);
        assertNull(r.obj);
    }

    @Test
    public void anHttpPathTravelsAsUrlAnyOtherAsImage() throws Exception {
        Recorder url = new Recorder();
        // A path starting with http is sent as a url, and the stub answers with a full six-field
        // ID card result.
        new IdCardOcrCallback(new BdAiHelper(), url, null, "http://example.com/id.jpg").onResult(true, "ok", "token");
        BdAiOcrIdCardRet card = (BdAiOcrIdCardRet) url.await().obj;
        assertEquals(0, card.error_code);
        assertEquals(6, card.words_result_num);
        Recorder image = new Recorder();
        // A non-http path that doesn't exist is treated as an image; the test expects error code
        // 216201 back instead of a local failure.
        new BusinessLicenseOcrCallback(new BdAiHelper(), image, null, "no/such/picture.jpg").onResult(true, "ok", "token");
        assertEquals(216201, ((BdAiOcrBusinessLicenseRet) image.await().obj).error_code);
    }

    @Test
    public void speechTypeGainsAudioOnlyWhenMissingAndCarriesTheStoredUdid() throws Exception {
        // Clearing the cache after storing dev-1 means only the stored value can supply the device
        // id checked below.
        SPUtils.getInstance().put("KEY_UDID", "dev-1");
        UdidUtil.udid = null;
        Recorder pcm = new Recorder();
        new SpeechRecognizeCallback(new BdAiSpeechHelper(), pcm, null, "pcm", 16000, file("a.pcm", 3200)).onResult(true, "ok", "token");
        BdAiSpeechRet ret = (BdAiSpeechRet) pcm.await().obj;
        // 3200 bytes at 16000 Hz is 0.1 s of 16-bit mono audio (16000 × 2 = 32000 bytes per
        // second), which the stub echoes with the pcm type.
        assertEquals(List.of("pcm 16000Hz 3200 bytes 0.1s"), ret.result);
        // The sn field must start with the stored id and a dash.
        assertTrue(ret.sn, ret.sn.startsWith("dev-1-"));
        Recorder wav = new Recorder();
        // A type that already has the audio/ prefix; the expected echo is plain wav with no
        // duration, unlike the pcm case.
        new SpeechRecognizeCallback(new BdAiSpeechHelper(), wav, null, "audio/wav", 8000, file("a.wav", 100)).onResult(true, "ok", "token");
        assertEquals(List.of("wav 8000Hz 100 bytes"), ((BdAiSpeechRet) wav.await().obj).result);
    }
}
