package app.riddles;

import com.stark.riddle.lib.model.bean.BrainTwister;

import java.util.List;

/**
  脑筋急转弯数据源
 */
public class BrainTwisterHolder {

    /**
     * 脑筋急转弯数据源
     */
    public static List<BrainTwister> brainTwisters;
}
