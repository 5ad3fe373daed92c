/*
 * Function object that returns the c_5() of whatever value it receives.
 */
package descriptor.search

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.k_2

internal object OriginalDescriptorMapper : Lambda<k_2>(1), (k_2) -> k_2 {

    override fun invoke(it: k_2): k_2 = it.c_5()
}
