package me.fenveto.core_selsatra.kotlin._extensions

import android.content.Intent
import android.speech.RecognizerIntent
import br.com.mauker.materialsearchview.MaterialSearchView
import com.selsatra.module.utils._extensions.Keyboard

/** Opens the search bar with the keyboard on its field. */
fun MaterialSearchView.openSearchCustom() {
    openSearch()
    findFocus()?.let { Keyboard.showKeyboard(it) }
}

@JvmName("openSearchCustomOf")
fun openSearchCustom(searchView: MaterialSearchView) = searchView.openSearchCustom()

/** The voice input whose spoken text (RecognizerIntent.EXTRA_RESULTS) the screen puts in the search. */
fun MaterialSearchView.getIntentSpeech(): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

val MaterialSearchView.intentSpeech: Intent
    @JvmName("intentSpeechOf") get() = getIntentSpeech()

@JvmName("getIntentSpeechOf")
fun getIntentSpeech(searchView: MaterialSearchView): Intent = searchView.getIntentSpeech()

/**
 * [onQuery] gets each submitted query, and null once the field is emptied (closing the search
 * empties it); with [submitOnly] false it also gets every change of the text.
 */
fun MaterialSearchView.setOnQueryTextListener(submitOnly: Boolean = true, onQuery: (String?) -> Unit) =
    setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean = true.also { onQuery(query.ifEmpty { null }) }

        override fun onQueryTextChange(newText: String): Boolean = true.also {
            if (newText.isEmpty()) onQuery(null) else if (!submitOnly) onQuery(newText)
        }
    })
