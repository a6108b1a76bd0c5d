/*
 * Round-trips the chat SDK's model types through the Gson instance from GsonProvider. A text
 * message writes its content as a bare string and its date as epoch millis, and leaves out the
 * sending flag. It reads back with its id and sender nickname, and a URN string maps to the URN
 * origin. Malformed messages are refused or read as null, and a null preview reads as an empty
 * one. The identity and game session fields each use their own string or boolean forms.
 */
package comm

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import im.crisp.client.internal.content.TextContent
import im.crisp.client.internal.data.Message
import im.crisp.client.internal.data.Sender
import im.crisp.client.internal.data.session.Fields.GameField
import im.crisp.client.internal.data.session.Fields.IdentityField
import im.crisp.client.internal.events.MessageNotification
import im.crisp.client.internal.json.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The chat SDK's wire forms (the app's own Gson adapters): messages, their content and the session fields. */
class CrispWireRulesTest {
    private val gson = GsonProvider.getGson()

    @Test
    fun aTextMessageTravelsWithBareTextAndReadsBack() {
        val sent = Message(TextContent("hi"), 42L, Message.MessageSender.USER, true, Message.MessageOrigin.CHAT,
            null, Date(1500), Message.MessageType.TEXT, false, Sender(null, "Sara", null))
        // Set before serialising, to show that the flag never reaches the wire.
        sent.isSending = true
        val wire = JsonParser.parseString(gson.toJson(sent)).asJsonObject
        assertEquals("hi", wire["content"].asString)
        assertEquals(1500L, wire["timestamp"].asLong)
        assertFalse(wire.has("sending"))

        // The written origin is replaced with a string starting "urn:", which must read back as
        // MessageOrigin.URN.
        wire.addProperty("origin", "urn:website:1")
        val read = gson.fromJson(wire, Message::class.java)
        assertEquals(42L, read.id)
        assertEquals("hi", read.text)
        assertEquals("Sara", read.sender.nickname)
        assertEquals(Message.MessageOrigin.URN, read.origin)
        // isSent came from the constructor's true and survives the round trip, while isSending
        // reads back false.
        assertTrue(read.isSent)
        assertFalse(read.isSending)
    }

    @Test
    fun messagesWithoutAContentClassOrWithNonTextTextAreRefusedOrDropped() {
        // The fields every case shares, left open so each case appends type and content and closes
        // the object.
        val base = """{"fingerprint":1,"from":"operator","origin":"chat","timestamp":0,"user":{}"""
        // An unknown type "picker" with an object content must throw rather than read.
        assertThrows(JsonParseException::class.java) { gson.fromJson("""$base,"type":"picker","content":{}}""", Message::class.java) }
        // A text type whose content is an object instead of a string reads as null instead of
        // throwing.
        assertNull(gson.fromJson("""$base,"type":"text","content":{"text":"x"}}""", Message::class.java))
    }

    @Test
    fun aNotifiedMessageWhosePreviewIsNullReadsWithoutPreviews() {
        val notification = gson.fromJson("""{"website_id":"w","message":{"fingerprint":1,"from":"operator","origin":"chat","timestamp":0,"user":{},"type":"text","content":"hi","preview":null}}""", MessageNotification::class.java)
        assertEquals("hi", notification.message.text)
        assertTrue(notification.message.preview.isEmpty())
    }

    @Test
    fun sessionFieldsHaveTheirOwnWireForms() {
        assertEquals(IdentityField.EMAIL, gson.fromJson("\"email\"", IdentityField::class.java))
        // The boolean false reads as PROVIDED_OR_NOT_REQUIRED, while true is rejected below.
        assertEquals(IdentityField.PROVIDED_OR_NOT_REQUIRED, gson.fromJson("false", IdentityField::class.java))
        assertEquals("\"default\"", gson.toJson(IdentityField.UNDECIDED))
        assertThrows(JsonParseException::class.java) { gson.fromJson("true", IdentityField::class.java) }
        // GameField writes POSSIBLE as "default" and ALREADY_PLAYED_OR_DECLINED as false, and the
        // match is case-sensitive.
        assertEquals(GameField.POSSIBLE, gson.fromJson("\"default\"", GameField::class.java))
        assertEquals("false", gson.toJson(GameField.ALREADY_PLAYED_OR_DECLINED))
        assertThrows(JsonParseException::class.java) { gson.fromJson("\"DEFAULT\"", GameField::class.java) }
    }
}
