/*
 * Calls the argument's method named clone by reflection through Hutool's ReflectUtil and returns
 * its result, rethrowing any exception wrapped in CloneRuntimeException.
 */
package clone;

import cn.hutool.core.clone.CloneRuntimeException;
import cn.hutool.core.clone.DefaultCloneable;
import cn.hutool.core.util.ReflectUtil;

public final class CloneHelper {
    public static Object cloneObject(DefaultCloneable<? extends Object> defaultCloneable) {
        try {
            return ReflectUtil.invoke(defaultCloneable, "clone");
        } catch (Exception e) {
            throw new CloneRuntimeException(e);
        }
    }

}
