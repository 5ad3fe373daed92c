/*
 * Checks that HttpTtsEditViewModel.save reloads ReadAloud.httpTts only when the saved id matches
 * ReadAloud.ttsEngine. With ttsEngine set to "7", saving id 7 loads 朗读甲. Saving id 8 afterwards
 * still runs its callback but leaves 朗读甲 in place. The callback counter lets waitFor tell when
 * each save has finished.
 */
package io.legado.app.ui.book.read.config

import org.robolectric.RuntimeEnvironment
import io.legado.app.data.entities.HttpTTS
import io.legado.app.model.ReadAloud
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpTtsEditViewModelTest {

    @Test
    fun savingTheEngineInUseReloadsItAndAnotherOneLeavesIt() {
        val model = HttpTtsEditViewModel(RuntimeEnvironment.getApplication())
        ReadAloud.ttsEngine = "7"
        var saved = 0
        model.save(HttpTTS(id = 7, name = "朗读甲", url = "http://127.0.0.1/tts")) { saved++ }
        waitFor { saved == 1 }
        assertEquals("朗读甲", ReadAloud.httpTts?.name)
        model.save(HttpTTS(id = 8, name = "朗读乙", url = "http://127.0.0.1/tts2")) { saved++ }
        waitFor { saved == 2 }
        assertEquals("朗读甲", ReadAloud.httpTts?.name)
    }
}
