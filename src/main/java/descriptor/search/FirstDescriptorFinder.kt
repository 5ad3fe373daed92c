package descriptor.search

import graph.traversal.NodeHandler
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.b

/**
 * Keeps the first node that matches the predicate; later matches never replace it.
 */
internal class FirstDescriptorFinder(
        @JvmField val found: Ref.ObjectRef<b?>,
        @JvmField val predicate: (b) -> Boolean
) : NodeHandler<b, b?>() {

    override fun visit(current: b) {
        if (found.element == null && predicate(current)) found.element = current
    }

    /**
     * Stops the traversal as soon as a match is stored.
     */
    override fun canContinue(current: b) = found.element == null

    override fun result() = found.element
}
