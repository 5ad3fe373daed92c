package io.legado.app.ui.book.audio

/** Whether the running sleep timer was set with a custom hour and minute (CustomTimingPopup). */
object TimerState {
    /**
     * This is true only after a custom time above zero is confirmed; every fixed choice resets it.
     */
    var isCustomTimeSet = false
}
