/*
 * Stand-in for the maker's Baidu AI helper base (stark.common.apis.baidu). The app's helpers
 * (app.baidu.BdAiHelper, BdAiSpeechHelper) extend it and call none of its members.
 */
package stark.common.apis.baidu;

public class BaseBdAiApiHelper {
}
