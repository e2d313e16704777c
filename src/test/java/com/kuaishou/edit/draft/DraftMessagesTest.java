/*
 * Builds one Workspace protobuf message through several levels of nested builders, serialises it
 * to bytes and parses it back. It then checks that the whole message is equal and reads one field
 * at each level. It also shows that editing through toBuilder yields a separate builder, and that
 * toString prints the fields by name.
 */
package com.kuaishou.edit.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A workspace draft built through its builders serialises and parses back with its nested messages. */
@RunWith(RobolectricTestRunner.class)
public class DraftMessagesTest {

  @Test
  public void workspaceDraftRoundTripsWithNestedMessages() throws Exception {
    // values()[1] picks an enum constant other than the first declared one, which protobuf uses as
    // the enum default.
    Workspace workspace = Workspace.newBuilder()
        .setType(Workspace.Type.values()[1])
        .setIdentifier("draft-1")
        .setAttributes(Attributes.newBuilder().setCreatedAt(Timestamp.newBuilder().setSeconds(1600000000L)))
        .addAssets(Asset.newBuilder().setFile("clip.mp4").setSpeed(1.5).setSelectedRange(TimeRange.getDefaultInstance()))
        .addAudioAssets("bgm.m4a")
        .addTexts(Text.newBuilder().setText("hello")
            .setSubtitleExtraParam(SubtitleExtraParam.newBuilder().setColor(7)))
        .addScrawls(Scrawl.newBuilder().addTouches(Scrawl.Touch.newBuilder().setX(0.25f).setTimePoint(1.5)))
        .setKaraoke(Karaoke.newBuilder().setAsset(KaraokeAsset.newBuilder()
            .setRecordDuration(3.5)
            .addVoiceAssets(KaraokeVoiceAsset.newBuilder().setFile("voice.aac"))))
        .build();

    // toByteArray and parseFrom go through the wire format, so the equality below means every set
    // field survived it.
    Workspace parsed = Workspace.parseFrom(workspace.toByteArray());

    assertEquals(workspace, parsed);
    assertEquals(1600000000L, parsed.getAttributes().getCreatedAt().getSeconds());
    // TimeRange.getDefaultInstance() has no fields set, yet setting it still marks the field
    // present, and hasSelectedRange reports that after parsing.
    assertTrue(parsed.getAssets(0).hasSelectedRange());
    // A delta of 0 asks for exact equality; 1.5 is exact in binary, so the double comes back
    // without rounding.
    assertEquals(1.5, parsed.getAssets(0).getSpeed(), 0);
    assertEquals("bgm.m4a", parsed.getAudioAssets(0));
    // Setting the subtitle extra param selects that case of the Text's parameter oneof.
    assertEquals(Text.ParameterCase.SUBTITLE_EXTRA_PARAM, parsed.getTexts(0).getParameterCase());
    assertEquals(1.5, parsed.getScrawls(0).getTouches(0).getTimePoint(), 0);
    assertEquals("voice.aac", parsed.getKaraoke().getAsset().getVoiceAssets(0).getFile());
    // Editing a copy through nested builders leaves the parsed draft as it was.
    Workspace.Builder edited = parsed.toBuilder();
    // getAssetsBuilder returns a builder bound to the outer builder, so the change appears in
    // edited.build().
    edited.getAssetsBuilder(0).setFile("other.mp4");
    assertEquals("other.mp4", edited.build().getAssets(0).getFile());
    assertEquals("clip.mp4", parsed.getAssets(0).getFile());
    // Reflection goes through the draft descriptors and field accessor tables.
    assertTrue(parsed.toString().contains("identifier: \"draft-1\""));
  }
}
