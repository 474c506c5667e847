/*
 * Each test starts the server first, which points gc365.skillsBaseUrl and gc365.aiBaseUrl at it.
 * It then asks questions through ask and compares the finished reply text. The fallback sentence
 * is the exact text expected whenever no skill matches.
 */
package com.melroza.gc365.ai

import com.melroza.gc365.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AiPromptHelper

/**
 * The AI chat's replies as the chat screen asks for them (AiPromptHelper.streamChat): with no model
 * reachable, a question a skill knows is answered with that skill's live data, fetched from the
 * stand-in of its outside source, and any other question gets the assistant's own fallback.
 */
@RunWith(RobolectricTestRunner::class)
class AiSkillsTest {
    /**
     * runBlocking waits for the whole reply. getOrThrow rethrows a failed Result, so the test
     * fails with its cause.
     */
    private fun ask(question: String): String = runBlocking {
        AiPromptHelper.streamChat(RuntimeEnvironment.getApplication(), question, emptyList(), false, null, null, null).getOrThrow()
    }

    @Test
    fun weatherCryptoNewsAndDefinitionComeFromTheirSourcesAndOthersGetTheFallback() {
        TestServer.start()
        val weather = ask("weather in Pune")
        // The reply is passed as the assertion message, so a failure prints what the assistant
        // said.
        assertTrue(weather, weather.startsWith("Location: Pune") && weather.contains("Current Temperature:"))
        val crypto = ask("bitcoin price")
        assertTrue(crypto, crypto.contains("• Bitcoin (BTC): $") && crypto.contains("• XRP: $"))
        val news = ask("news about ISRO")
        assertTrue(news, news.contains("• ISRO: headline 1 (Stand-in News)"))
        val definition = ask("meaning of serendipity")
        assertTrue(definition, definition.contains("English Dictionary (serendipity [/serendipity/])") && definition.contains("(noun) the word \"serendipity\", of 11 letters"))
        assertEquals("I am here and ready to assist you with any questions, live updates, or coding tasks. How can I help you today?", ask("blorp zint"))
    }

    @Test
    fun everydayWordsThatHoldASkillsKeywordGetTheFallback() {
        TestServer.start()
        val fallback = "I am here and ready to assist you with any questions, live updates, or coding tasks. How can I help you today?"
        // These sentences hold a skill's keyword inside ordinary words and must not trigger that
        // skill.
        assertEquals(fallback, ask("this method makes sense"))
        assertEquals(fallback, ask("I missed my train"))
    }
}
