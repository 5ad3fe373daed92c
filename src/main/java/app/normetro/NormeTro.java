package app.normetro;

import org.commonmark.node.Emphasis;
import org.commonmark.node.Node;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Policy for a single delimiter character; its width is always one and its symbol equals its code.
 */
public abstract class NormeTro
        implements DelimiterProcessor
{
    public final char code;

    public NormeTro(char c)
    {
        this.code = c;
    }

    @Override
    public final char getOpeningCharacter()
    {
        return this.code;
    }

    @Override
    public final char getClosingCharacter()
    {
        return this.code;
    }

    @Override
    public final int getMinLength()
    {
        return 1;
    }

    @Override
    public final int process(DelimiterRun openingRun, DelimiterRun closingRun)
    {
        int use = breakWeight(openingRun, closingRun);
        if (use > 0) {
            wrapRange(openingRun.getOpener(), closingRun.getCloser(), use);
        }
        return use;
    }

    public final int breakWeight(DelimiterRun first, DelimiterRun second)
    {
        // Refused when the combined count is a multiple of 3 but the second count alone is not
        if ((first.canClose() || second.canOpen()) && (second.originalLength() % 3 != 0) && ((first.originalLength() + second.originalLength()) % 3 == 0)) {
            return 0;
        }
        // Both counts at least 2 gives weight 2; any other accepted pair gives 1.
        if ((first.length() >= 2) && (second.length() >= 2)) {
            return 2;
        }
        return 1;
    }

    public final void wrapRange(Text beginHead, Text endHead, int direction)
    {
        String delimiter = String.valueOf(this.code);
        Node orgNode;
        // Direction 1 builds an emphasis; any other value builds a strong emphasis.
        if (direction == 1) {
            orgNode = new Emphasis(delimiter);
        } else {
            orgNode = new StrongEmphasis(delimiter + delimiter);
        }
        // Move every node between the two heads into the new node
        Node next;
        // The next pointer is saved first because appendChild relinks the node; a null before
        // endHead ends the walk.
        for (Node node = beginHead.getNext();(node != null) && (node != endHead); node = next)
        {
            next = node.getNext();
            orgNode.appendChild(node);
        }
        // Link the new node in right after beginHead (the parent's last child when nothing follows).
        beginHead.insertAfter(orgNode);
    }
}
