/*
 * StkBaseAdapter for StkResBean items, built with view type 0 and layout id 0.
 */
package flc.ast.StkFragment;

import stark.common.bean.StkResBean;

public class StkResBeanAdapter extends StkBaseAdapter<StkResBean> {
    protected StkResBeanAdapter() {
        super(0, 0);
    }
}
