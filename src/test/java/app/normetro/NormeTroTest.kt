package app.normetro

import org.commonmark.node.Emphasis
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.parser.Parser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NormeTroTest {

    @Test
    fun singleRunsEmphasiseAndDoubleRunsStronglyEmphasise() {
        // '+' is free in core commonmark, so the processor is the only one for it.
        val parser = Parser.builder().customDelimiterProcessor(LeftNormeTro('+')).build()
        // The paragraph holds Emphasis, a space Text, then StrongEmphasis.
        val paragraph = parser.parse("+a+ ++b++") .firstChild as Paragraph
        val emphasis = paragraph.firstChild as Emphasis
        assertEquals("a", (emphasis.firstChild as Text).literal)
        val strong = paragraph.lastChild as StrongEmphasis
        assertEquals("b", (strong.firstChild as Text).literal)
        // The opening delimiter records the whole two-character run.
        assertEquals("++", strong.openingDelimiter)
        // The rule of three: a run of 1 cannot close a run of 2 inside a word.
        val mixed = parser.parse("++a+b").firstChild as Paragraph
        // Every child stays plain text, so no run was paired.
        assertTrue(generateSequence(mixed.firstChild) { it.next }.all { it is Text })
    }
}
