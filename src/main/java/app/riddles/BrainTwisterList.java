package app.riddles;

import com.stark.riddle.lib.model.bean.BrainTwister;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
  脑筋急转弯列表类型标记
 */
public class BrainTwisterList extends TypeToken<List<BrainTwister>> {
}
