/*
 * Walks a small override graph with kotlin-reflect's DFS. It shows that FirstDescriptorFinder
 * keeps the first node that passes its predicate once that node's children are done.
 */
package descriptor.search

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

class FirstDescriptorFinderTest {

    /**
     * Descriptors are dynamic proxies answering only toString, hashCode and equals. Identity
     * equality lets each one serve as a map key, and any other call returns null.
     */
    private fun descriptor(name: String) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CallableMemberDescriptor::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "toString" -> name
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> null
        }
    } as CallableMemberDescriptor

    @Test
    fun theFirstMatchAfterItsChildrenIsKeptAndTheWalkStops() {
        val root = descriptor("root")
        val a = descriptor("a")
        val a1 = descriptor("a1")
        val b = descriptor("b")
        // The graph is root to a and b, and a to a1. Nodes finish in the order a1, a, b, root, and
        // the predicate rejects root.
        val overridden = mapOf(root to listOf(a, b), a to listOf(a1))
        val found = Ref.ObjectRef<CallableMemberDescriptor?>()
        val result = DFS.dfs(
            listOf(root),
            DFS.Neighbors<CallableMemberDescriptor> { overridden[it].orEmpty() },
            FirstDescriptorFinder(found) { it.toString() != "root" },
        )
        // a1 ends first (children before their parent); a and b never replace it.
        assertSame(a1, result)
    }
}
