/*
 * DFS handler that stores in the shared found holder the first descriptor, in post-order, that
 * matches the predicate. beforeChildren returns false once a match exists, so the walk stops
 * descending, and afterChildren tests a node only after its children.
 */
package descriptor.search

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS

internal class FirstDescriptorFinder(
        @JvmField val found: Ref.ObjectRef<CallableMemberDescriptor?>,
        @JvmField val predicate: (CallableMemberDescriptor) -> Boolean
) : DFS.AbstractNodeHandler<CallableMemberDescriptor, CallableMemberDescriptor?>() {

    override fun afterChildren(current: CallableMemberDescriptor) {
        if (found.element == null && predicate(current)) found.element = current
    }

    override fun beforeChildren(current: CallableMemberDescriptor) = found.element == null

    override fun result() = found.element
}
