/*
 * Maps each of the app's layouts to the binding class that wraps it. A static block registers
 * twenty-seven layouts through put, which fills three tables at once, so a layout id, its root tag
 * and its constructor stay in step. When the data binding library inflates a registered layout, it
 * calls getDataBinder with the root view. The mapper checks the root's tag against the registered
 * one and then builds the binding. collectDependencies hands the library one further mapper, so
 * layouts this module does not register are searched as well.
 */
package flc.ast;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

import flc.ast.databinding.*;

import hfqz.sess.sssly.R;

/**
 * The app module's binding mapper (the databinding compiler's output, written by hand): each layout
 * id and its root tag to the binding Impl that binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to the tag its root view must carry, for example R.layout.item_work to
     * "layout/item_work_0"; a SparseArray keeps the int keys unboxed.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Reverse of TAGS, from tag back to layout id, read only by getLayoutId.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Tag to the (DataBindingComponent, View) constructor of the matching Impl, applied by
     * getDataBinder once the tag has been checked.
     */
    private static final HashMap<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> IMPLS = new HashMap<>();

    static {
        put(R.layout.activity_guess_idioms, "layout/activity_guess_idioms_0", ActivityGuessIdiomsBindingImpl::new);
        put(R.layout.activity_guess_tv, "layout/activity_guess_tv_0", ActivityGuessTvBindingImpl::new);
        put(R.layout.activity_guessing_riddles, "layout/activity_guessing_riddles_0", ActivityGuessingRiddlesBindingImpl::new);
        put(R.layout.activity_home, "layout/activity_home_0", ActivityHomeBindingImpl::new);
        put(R.layout.activity_idiom_elimination, "layout/activity_idiom_elimination_0", ActivityIdiomEliminationBindingImpl::new);
        put(R.layout.activity_idiom_spelling, "layout/activity_idiom_spelling_0", ActivityIdiomSpellingBindingImpl::new);
        put(R.layout.activity_my_work, "layout/activity_my_work_0", ActivityMyWorkBindingImpl::new);
        put(R.layout.activity_paint, "layout/activity_paint_0", ActivityPaintBindingImpl::new);
        put(R.layout.activity_select_level, "layout/activity_select_level_0", ActivitySelectLevelBindingImpl::new);
        put(R.layout.activity_strategy_guide, "layout/activity_strategy_guide_0", ActivityStrategyGuideBindingImpl::new);
        put(R.layout.dialog_draw_clear, "layout/dialog_draw_clear_0", DialogDrawClearBindingImpl::new);
        put(R.layout.dialog_draw_color, "layout/dialog_draw_color_0", DialogDrawColorBindingImpl::new);
        put(R.layout.dialog_draw_save, "layout/dialog_draw_save_0", DialogDrawSaveBindingImpl::new);
        put(R.layout.dialog_idiom_game, "layout/dialog_idiom_game_0", DialogIdiomGameBindingImpl::new);
        put(R.layout.fragment_guess, "layout/fragment_guess_0", FragmentGuessBindingImpl::new);
        put(R.layout.fragment_idioms, "layout/fragment_idioms_0", FragmentIdiomsBindingImpl::new);
        put(R.layout.fragment_paint_color, "layout/fragment_paint_color_0", FragmentPaintColorBindingImpl::new);
        put(R.layout.fragment_paint_eraser, "layout/fragment_paint_eraser_0", FragmentPaintEraserBindingImpl::new);
        put(R.layout.fragment_paint_paint_brush, "layout/fragment_paint_paint_brush_0", FragmentPaintPaintBrushBindingImpl::new);
        put(R.layout.fragment_strategy_guide, "layout/fragment_strategy_guide_0", FragmentStrategyGuideBindingImpl::new);
        put(R.layout.item_bottom_levels, "layout/item_bottom_levels_0", ItemBottomLevelsBindingImpl::new);
        put(R.layout.item_eliminate_subject, "layout/item_eliminate_subject_0", ItemEliminateSubjectBindingImpl::new);
        put(R.layout.item_guess_tv, "layout/item_guess_tv_0", ItemGuessTvBindingImpl::new);
        put(R.layout.item_strategy_guide, "layout/item_strategy_guide_0", ItemStrategyGuideBindingImpl::new);
        put(R.layout.item_strategy_guide2, "layout/item_strategy_guide2_0", ItemStrategyGuide2BindingImpl::new);
        put(R.layout.item_work, "layout/item_work_0", ItemWorkBindingImpl::new);
        put(R.layout.stk_base_fragment, "layout/stk_base_fragment_0", StkBaseFragmentBindingImpl::new);
    }

    /**
     * Registers one layout in all three tables together; a second call with the same id or tag
     * would replace the earlier entry rather than add one.
     */
    private static void put(int layoutId, String tag, BiFunction<DataBindingComponent, View, ViewDataBinding> impl) {
        TAGS.put(layoutId, tag);
        LAYOUT_IDS.put(tag, layoutId);
        IMPLS.put(tag, impl);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not registered here gives null, which tells the library that this mapper does not
        // know the layout.
        String tag = TAGS.get(layoutId);
        if (tag == null) {
            return null;
        }
        // The root must carry exactly the registered tag; a root with no tag gets null from
        // getTag, fails the equals check and also throws, with "Received: null" in the message.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        // IMPLS has an entry for every tag in TAGS because put fills both, so this lookup finds a
        // constructor for any id that got past the check above.
        return IMPLS.get(tag).apply(component, view);
    }

    /**
     * Returns null for every layout id; none of the registered bindings is built from several root
     * views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is never looked up, and both null and an unknown tag come out as 0; for
        // example "layout/activity_home_0" yields R.layout.activity_home, while "layout/other_0"
        // yields 0.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * This mapper names no BR ids, so every id converts to null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The base-adapters mapper from the data binding library is the only dependency, so the
        // library also consults it for layouts and ids that this module does not register.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
