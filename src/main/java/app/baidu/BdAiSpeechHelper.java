/*
 * Adds nothing to BaseBdAiApiHelper, so all its behaviour comes from that base class.
 */
package app.baidu;

import stark.common.apis.baidu.BaseBdAiApiHelper;

public class BdAiSpeechHelper extends BaseBdAiApiHelper {
}
