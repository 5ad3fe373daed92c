package app.normetro;

import metrics.CharMetrics;

import nodes.BackwardListNode;
import nodes.ForwardListNode;
import nodes.ListHead;
import nodes.ListNode;

import policy.CharUnitPolicy;

/**
 * Policy for a single delimiter character; its width is always one and its symbol equals its code.
 */
public abstract class NormeTro
        implements CharUnitPolicy
{
    public final char code;

    public NormeTro(char c)
    {
        this.code = c;
    }

    @Override
    public final char getCode()
    {
        return this.code;
    }

    @Override
    public final char getSymbol()
    {
        return this.code;
    }

    @Override
    public final int getWidth()
    {
        return 1;
    }

    @Override
    public final int breakWeight(CharMetrics first, CharMetrics second)
    {
        // Refused when the combined count is a multiple of 3 but the second count alone is not
        if (((first.closes) || (second.opens)) && (second.initialCount % 3 != 0) && ((first.initialCount + second.initialCount) % 3 == 0)) {
            return 0;
        }
        // Both counts at least 2 gives weight 2; any other accepted pair gives 1.
        if ((first.count >= 2) && (second.count >= 2)) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void wrapRange(ListHead beginHead, ListHead endHead, int direction)
    {
        String.valueOf(this.code);
        ListNode orgNode;
        // Direction 1 builds a forward node; any other value builds a backward one.
        if (direction == 1) {
            orgNode = new ForwardListNode(0);
        } else {
            orgNode = new BackwardListNode(0);
        }
        // Move every node between the two heads into the new node
        ListNode next;
        // The next pointer is saved first because appendChild relinks the node; a null before
        // endHead ends the walk.
        for (ListNode node = beginHead.next;(node != null) && (node != endHead); node = next)
        {
            next = node.next;
            orgNode.appendChild(node);
        }
        // Detaches the new node so it can be relinked beside beginHead.
        orgNode.unlink();

        // Link the new node in right after beginHead
        orgNode.next = beginHead.next;
        if (orgNode.next != null) {
            orgNode.next.prev = orgNode;
        }
        orgNode.prev = beginHead;
        beginHead.next = orgNode;

        orgNode.parent = beginHead.parent;
        // When nothing follows, the new node becomes the parent's last child.
        if (orgNode.next == null) {
            orgNode.parent.lastChild = orgNode;
        }
    }
}
