/*
 * Defines a protobuf message holding five repeated message lists (EditBeauty, VisualEffect,
 * TimeEffect, Sticker, Text) and the Builder that assembles them. In the Builder, each list is in
 * one of two modes. In list mode, a plain java.util.List is shared read-only until the first write
 * copies it, and a bit in bitField0_ records that the copy is owned. In builder mode, a
 * RepeatedFieldBuilderV3 is created the first time nested element builders are requested; from
 * then on the plain list is null and every call is routed to it. Each public method tests the
 * field builder for null first, copies the list if needed, changes it, then calls onChanged so
 * enclosing builders see the edit.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Workspace extends GeneratedMessageV3 implements WorkspaceOrBuilder {

    /**
     * Element lists of the built message, one for each repeated field that the Builder below
     * collects.
     */
    private List<Sticker> stickers_;
    private int bitField0_;
    private List<VisualEffect> visualEffects_;
    private List<TimeEffect> timeEffects_;
    private List<Text> texts_;
    private List<EditBeauty> editBeauty_;

    /**
     * Mutable builder for Workspace. Each repeated field is either a plain list or a
     * RepeatedFieldBuilderV3, never both. A field moves to builder mode when any method calling
     * its get...FieldBuilder runs, and it stays in that mode for the rest of the Builder's life.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements WorkspaceOrBuilder {

        /**
         * Ownership bits for the plain lists. 0x80000 is editBeauty_, 0x100000 visualEffects_,
         * 0x200000 timeEffects_, 0x400000 stickers_ and 0x800000 texts_. A set bit means the list
         * is a private ArrayList that can be changed in place. A clear bit means it may be the
         * shared immutable empty list and must be copied before any write.
         */
        private int bitField0_;
        /**
         * Starts as the immutable shared empty list, so any write must copy it before changing it.
         * Once editBeautyBuilder_ exists this field is null.
         */
        private List<EditBeauty> editBeauty_ = Collections.emptyList();
        /**
         * Null while edit beauty is in list mode. Once created, it owns the elements and receives
         * every read and write for this field.
         */
        private RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder> editBeautyBuilder_;
        private java.util.List<VisualEffect> visualEffects_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<VisualEffect, VisualEffect.Builder, VisualEffectOrBuilder> visualEffectsBuilder_;
        private java.util.List<TimeEffect> timeEffects_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<TimeEffect, TimeEffect.Builder, TimeEffectOrBuilder> timeEffectsBuilder_;
        private List<Sticker> stickers_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Sticker, Sticker.Builder, StickerOrBuilder> stickersBuilder_;
        private List<Text> texts_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Text, Text.Builder, TextOrBuilder> textsBuilder_;

        /**
         * In list mode, this goes back to the shared empty list and clears bit 0x80000, so the
         * next write copies again instead of changing the shared instance. In builder mode, the
         * field builder clears itself and sends its own change notice, so no onChanged call is
         * made here.
         */
        public final Builder clearEditBeauty() {
            if (editBeautyBuilder_ == null) {
                editBeauty_ = Collections.emptyList();
                bitField0_ &= ~0x80000;
                onChanged();
            } else {
                editBeautyBuilder_.clear();
            }
            return this;
        }

        /**
         * The list is copied first because removing from the shared empty list or a list that is
         * not owned would throw or change data this builder does not own. An index outside
         * 0..size-1 throws IndexOutOfBoundsException after the copy.
         */
        public final Builder removeEditBeauty(int index) {
            if (editBeautyBuilder_ == null) {
                ensureEditBeautyIsMutable();
                editBeauty_.remove(index);
                onChanged();
            } else {
                editBeautyBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Calling this switches edit beauty to builder mode permanently. The returned builder is
         * live, so edits to it show up in this Builder without any set call.
         */
        public final EditBeauty.Builder getEditBeautyBuilder(int index) {
            return getEditBeautyFieldBuilder().getBuilder(index);
        }

        /**
         * In list mode this returns the built element itself. In builder mode it may return the
         * live nested builder, so callers should read it only through the OrBuilder interface.
         */
        @Override
        public final EditBeautyOrBuilder getEditBeautyOrBuilder(int index) {
            if (editBeautyBuilder_ == null) {
                return editBeauty_.get(index);
            } else {
                return editBeautyBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode the result is a read-only view over the current list object. It shows later
         * in-place edits only if bit 0x80000 is already set. If a later write copies the list, the
         * view keeps showing the old contents.
         */
        @Override
        public final java.util.List<? extends EditBeautyOrBuilder>
        getEditBeautyOrBuilderList() {
            if (editBeautyBuilder_ != null) {
                return editBeautyBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(editBeauty_);
            }
        }

        /**
         * Appends a builder seeded from EditBeauty's default instance and returns it, so the
         * caller fills it in place. Forces builder mode.
         */
        public final EditBeauty.Builder addEditBeautyBuilder() {
            return getEditBeautyFieldBuilder().addBuilder(
                EditBeauty.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded builder at index and shifts later elements up by one. Index
         * must be from 0 to the current count inclusive.
         */
        public final EditBeauty.Builder addEditBeautyBuilder(int index) {
            return getEditBeautyFieldBuilder().addBuilder(
                index, EditBeauty.getDefaultInstance());
        }

        /**
         * Returns the field builder's list of nested builders, turning every existing element into
         * an editable builder. Forces builder mode.
         */
        public final List<EditBeauty.Builder>
        getEditBeautyBuilderList() {
            return getEditBeautyFieldBuilder().getBuilderList();
        }

        /**
         * Creates the field builder once, passing it the current list, whether that list is owned
         * (bit 0x80000), the parent used for change notices, and isClean. For example, if the list
         * is still the shared empty list, the bit is clear and false tells the field builder to
         * copy before changing anything.
         */
        private RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder>
        getEditBeautyFieldBuilder() {
            if (editBeautyBuilder_ == null) {
                editBeautyBuilder_ = new RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder>(
                    editBeauty_,
                    ((bitField0_ & 0x80000) == 0x80000),
                    getParentForChildren(),
                    isClean());
                // The plain list is dropped so no code path can read or write elements the field
                // builder now owns. Every method tests editBeautyBuilder_ before touching
                // editBeauty_ because of this.
                editBeauty_ = null;
            }
            return editBeautyBuilder_;
        }

        /**
         * Copy-on-write for visual effects. For example, after clearVisualEffects the list is the
         * empty list and bit 0x100000 is clear. The next add copies it into a new ArrayList of
         * size 0 and sets the bit, and later writes skip the copy.
         */
        private void ensureVisualEffectsIsMutable() {
            if ((bitField0_ & 0x100000) != 0x100000) {
                visualEffects_ = new ArrayList<VisualEffect>(visualEffects_);
                bitField0_ |= 0x100000;
            }
        }

        /**
         * Read-only in both modes. In list mode, adding through the result throws
         * UnsupportedOperationException instead of bypassing the ownership bit.
         */
        @Override
        public final List<VisualEffect> getVisualEffectsList() {
            if (visualEffectsBuilder_ == null) {
                return Collections.unmodifiableList(visualEffects_);
            } else {
                return visualEffectsBuilder_.getMessageList();
            }
        }

        /**
         * Reports the size of whichever store is active, the plain list or the field builder.
         */
        @Override
        public final int getVisualEffectsCount() {
            if (visualEffectsBuilder_ == null) {
                return visualEffects_.size();
            } else {
                return visualEffectsBuilder_.getCount();
            }
        }

        /**
         * In builder mode this builds and returns the element's current message, so edits made
         * through a nested builder are included.
         */
        @Override
        public final VisualEffect getVisualEffects(int index) {
            if (visualEffectsBuilder_ == null) {
                return visualEffects_.get(index);
            } else {
                return visualEffectsBuilder_.getMessage(index);
            }
        }

        /**
         * The explicit null check is needed in list mode because ArrayList would accept a null
         * element. In builder mode, handling of null values is left to the field builder. The
         * index must already exist, from 0 to count-1.
         */
        public final Builder setVisualEffects(
            int index, VisualEffect value) {
            if (visualEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVisualEffectsIsMutable();
                visualEffects_.set(index, value);
                onChanged();
            } else {
                visualEffectsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build(), a snapshot taken now. Later edits to builderForValue do
         * not reach this list. A null builder throws NullPointerException at the build call.
         */
        public final Builder setVisualEffects(
            int index, VisualEffect.Builder builderForValue) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.set(index, builderForValue.build());
                onChanged();
            } else {
                visualEffectsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends at the end. The null check comes before ensureVisualEffectsIsMutable, so a
         * rejected call leaves the list and its ownership bit unchanged.
         */
        public final Builder addVisualEffects(VisualEffect value) {
            if (visualEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVisualEffectsIsMutable();
                visualEffects_.add(value);
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. For example, inserting at 1 into [a,
         * b] gives [a, value, b]. Valid indexes run from 0 to count.
         */
        public final Builder addVisualEffects(
            int index, VisualEffect value) {
            if (visualEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVisualEffectsIsMutable();
                visualEffects_.add(index, value);
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a snapshot built from builderForValue. The builder passed in is not kept.
         */
        public final Builder addVisualEffects(
            VisualEffect.Builder builderForValue) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.add(builderForValue.build());
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Indexed insert of a snapshot built from builderForValue. The index range is the same as
         * the value overload: 0 to count.
         */
        public final Builder addVisualEffects(
            int index, VisualEffect.Builder builderForValue) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.add(index, builderForValue.build());
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * In list mode this copies first, then hands the elements to protobuf's
         * AbstractMessageLite.Builder.addAll. Only then does onChanged run once for the whole
         * batch rather than once per element.
         */
        public final Builder addAllVisualEffects(
            Iterable<? extends VisualEffect> values) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, visualEffects_);
                onChanged();
            } else {
                visualEffectsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets visual effects to the shared empty list and clears bit 0x100000, so the next
         * write allocates a fresh ArrayList. The field builder's clear is used instead once
         * builder mode is active.
         */
        public final Builder clearVisualEffects() {
            if (visualEffectsBuilder_ == null) {
                visualEffects_ = Collections.emptyList();
                bitField0_ &= ~0x100000;
                onChanged();
            } else {
                visualEffectsBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removing, so the shared empty list or a list this builder does not own is
         * never changed.
         */
        public final Builder removeVisualEffects(int index) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.remove(index);
                onChanged();
            } else {
                visualEffectsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces builder mode and returns the live builder at index. Edits to it change this
         * Builder's contents directly.
         */
        public final VisualEffect.Builder getVisualEffectsBuilder(
            int index) {
            return getVisualEffectsFieldBuilder().getBuilder(index);
        }

        /**
         * Returns either a built VisualEffect or a live nested builder. Callers must not rely on
         * which one they get.
         */
        @Override
        public final VisualEffectOrBuilder getVisualEffectsOrBuilder(
            int index) {
            if (visualEffectsBuilder_ == null) {
                return visualEffects_.get(index);
            } else {
                return visualEffectsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this is a view over the list object as it is now. A later copy-on-write
         * replaces that object, and the view keeps the old contents.
         */
        @Override
        public final java.util.List<? extends VisualEffectOrBuilder>
        getVisualEffectsOrBuilderList() {
            if (visualEffectsBuilder_ != null) {
                return visualEffectsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(visualEffects_);
            }
        }

        /**
         * Appends a builder seeded from VisualEffect's default instance, switching the field to
         * builder mode.
         */
        public final VisualEffect.Builder addVisualEffectsBuilder() {
            return getVisualEffectsFieldBuilder().addBuilder(
                VisualEffect.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded builder at index, from 0 to count, and shifts later elements.
         */
        public final VisualEffect.Builder addVisualEffectsBuilder(
            int index) {
            return getVisualEffectsFieldBuilder().addBuilder(
                index, VisualEffect.getDefaultInstance());
        }

        public final java.util.List<VisualEffect.Builder>
        getVisualEffectsBuilderList() {
            return getVisualEffectsFieldBuilder().getBuilderList();
        }

        /**
         * Creates the visual effects field builder the first time, passing whether the list is
         * owned (bit 0x100000), the parent for change notices and the clean state.
         */
        private RepeatedFieldBuilderV3<VisualEffect, VisualEffect.Builder, VisualEffectOrBuilder>
        getVisualEffectsFieldBuilder() {
            if (visualEffectsBuilder_ == null) {
                visualEffectsBuilder_ = new RepeatedFieldBuilderV3<VisualEffect, VisualEffect.Builder, VisualEffectOrBuilder>(
                    visualEffects_,
                    ((bitField0_ & 0x100000) == 0x100000),
                    getParentForChildren(),
                    isClean());
                // Drops the plain list so the field builder is the only store. Every visual
                // effects method branches on visualEffectsBuilder_ first.
                visualEffects_ = null;
            }
            return visualEffectsBuilder_;
        }

        /**
         * Copy-on-write for time effects, guarded by bit 0x200000. The copy happens at most once
         * until clearTimeEffects resets the bit.
         */
        private void ensureTimeEffectsIsMutable() {
            if ((bitField0_ & 0x200000) != 0x200000) {
                timeEffects_ = new ArrayList<TimeEffect>(timeEffects_);
                bitField0_ |= 0x200000;
            }
        }

        /**
         * Read-only view of the active store, either the plain list or the field builder's message
         * list.
         */
        @Override
        public final List<TimeEffect> getTimeEffectsList() {
            if (timeEffectsBuilder_ == null) {
                return Collections.unmodifiableList(timeEffects_);
            } else {
                return timeEffectsBuilder_.getMessageList();
            }
        }

        /**
         * Count taken from whichever store currently holds the time effects.
         */
        @Override
        public final int getTimeEffectsCount() {
            if (timeEffectsBuilder_ == null) {
                return timeEffects_.size();
            } else {
                return timeEffectsBuilder_.getCount();
            }
        }

        /**
         * In builder mode this builds the element at index from its nested builder before
         * returning it.
         */
        @Override
        public final TimeEffect getTimeEffects(int index) {
            if (timeEffectsBuilder_ == null) {
                return timeEffects_.get(index);
            } else {
                return timeEffectsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces an existing element. Null is rejected here in list mode because ArrayList.set
         * would accept it. The index must be from 0 to count-1.
         */
        public final Builder setTimeEffects(
            int index, TimeEffect value) {
            if (timeEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTimeEffectsIsMutable();
                timeEffects_.set(index, value);
                onChanged();
            } else {
                timeEffectsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores a build() snapshot of builderForValue. Later edits to that builder are not
         * reflected.
         */
        public final Builder setTimeEffects(
            int index, TimeEffect.Builder builderForValue) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.set(index, builderForValue.build());
                onChanged();
            } else {
                timeEffectsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a time effect. The null check runs before the copy, so a failed call changes
         * nothing.
         */
        public final Builder addTimeEffects(TimeEffect value) {
            if (timeEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTimeEffectsIsMutable();
                timeEffects_.add(value);
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Indexed insert, with valid positions from 0 to count. Later elements move up one place.
         */
        public final Builder addTimeEffects(
            int index, TimeEffect value) {
            if (timeEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTimeEffectsIsMutable();
                timeEffects_.add(index, value);
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends the result of builderForValue.build(). Null builders throw NullPointerException
         * from that call.
         */
        public final Builder addTimeEffects(
            TimeEffect.Builder builderForValue) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.add(builderForValue.build());
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a built snapshot at index and shifts the elements that follow.
         */
        public final Builder addTimeEffects(
            int index, TimeEffect.Builder builderForValue) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.add(index, builderForValue.build());
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Bulk append through protobuf's addAll helper after one copy-on-write, followed by a
         * single onChanged call.
         */
        public final Builder addAllTimeEffects(
            Iterable<? extends TimeEffect> values) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, timeEffects_);
                onChanged();
            } else {
                timeEffectsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Goes back to the shared empty list and clears bit 0x200000, so the next write allocates
         * again.
         */
        public final Builder clearTimeEffects() {
            if (timeEffectsBuilder_ == null) {
                timeEffects_ = Collections.emptyList();
                bitField0_ &= ~0x200000;
                onChanged();
            } else {
                timeEffectsBuilder_.clear();
            }
            return this;
        }

        /**
         * Copy-on-write before removal. An index outside 0..count-1 throws
         * IndexOutOfBoundsException.
         */
        public final Builder removeTimeEffects(int index) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.remove(index);
                onChanged();
            } else {
                timeEffectsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches time effects to builder mode permanently and returns the live nested builder at
         * index.
         */
        public final TimeEffect.Builder getTimeEffectsBuilder(
            int index) {
            return getTimeEffectsFieldBuilder().getBuilder(index);
        }

        /**
         * May return a live builder instead of a built message once builder mode is active.
         */
        @Override
        public final TimeEffectOrBuilder getTimeEffectsOrBuilder(
            int index) {
            if (timeEffectsBuilder_ == null) {
                return timeEffects_.get(index);
            } else {
                return timeEffectsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this is a view over the current list object, and it does not follow a later
         * copy.
         */
        @Override
        public final java.util.List<? extends TimeEffectOrBuilder>
        getTimeEffectsOrBuilderList() {
            if (timeEffectsBuilder_ != null) {
                return timeEffectsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(timeEffects_);
            }
        }

        /**
         * Appends a TimeEffect builder seeded from the default instance and returns it for
         * in-place editing.
         */
        public final TimeEffect.Builder addTimeEffectsBuilder() {
            return getTimeEffectsFieldBuilder().addBuilder(
                TimeEffect.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded TimeEffect builder at index, from 0 to count.
         */
        public final TimeEffect.Builder addTimeEffectsBuilder(
            int index) {
            return getTimeEffectsFieldBuilder().addBuilder(
                index, TimeEffect.getDefaultInstance());
        }

        /**
         * Gives out the nested builders for all time effects. Forces builder mode.
         */
        public final java.util.List<TimeEffect.Builder>
        getTimeEffectsBuilderList() {
            return getTimeEffectsFieldBuilder().getBuilderList();
        }

        /**
         * Created once. Bit 0x200000 tells the field builder whether the list passed in may be
         * changed or must first be copied.
         */
        private RepeatedFieldBuilderV3<TimeEffect, TimeEffect.Builder, TimeEffectOrBuilder>
        getTimeEffectsFieldBuilder() {
            if (timeEffectsBuilder_ == null) {
                timeEffectsBuilder_ = new RepeatedFieldBuilderV3<TimeEffect, TimeEffect.Builder, TimeEffectOrBuilder>(
                    timeEffects_,
                    ((bitField0_ & 0x200000) == 0x200000),
                    getParentForChildren(),
                    isClean());
                // Nulls the list so time effects are stored only in the field builder from here
                // on.
                timeEffects_ = null;
            }
            return timeEffectsBuilder_;
        }

        /**
         * Copy-on-write for stickers, guarded by bit 0x400000, so the shared empty list or a list
         * this builder does not own is never changed in place.
         */
        private void ensureStickersIsMutable() {
            if ((bitField0_ & 0x400000) != 0x400000) {
                stickers_ = new ArrayList<Sticker>(stickers_);
                bitField0_ |= 0x400000;
            }
        }

        /**
         * Read-only in both modes. Writes must go through the Builder so ownership and change
         * notices stay correct.
         */
        @Override
        public final List<Sticker> getStickersList() {
            if (stickersBuilder_ == null) {
                return Collections.unmodifiableList(stickers_);
            } else {
                return stickersBuilder_.getMessageList();
            }
        }

        /**
         * Count from the active sticker store.
         */
        @Override
        public final int getStickersCount() {
            if (stickersBuilder_ == null) {
                return stickers_.size();
            } else {
                return stickersBuilder_.getCount();
            }
        }

        /**
         * In builder mode the sticker is built from its nested builder, so pending edits are
         * included.
         */
        @Override
        public final Sticker getStickers(int index) {
            if (stickersBuilder_ == null) {
                return stickers_.get(index);
            } else {
                return stickersBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the sticker at an existing index. List mode rejects null itself before copying.
         */
        public final Builder setStickers(
            int index, Sticker value) {
            if (stickersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStickersIsMutable();
                stickers_.set(index, value);
                onChanged();
            } else {
                stickersBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores a snapshot of builderForValue taken at call time.
         */
        public final Builder setStickers(
            int index, Sticker.Builder builderForValue) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.set(index, builderForValue.build());
                onChanged();
            } else {
                stickersBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a sticker. Because the null check comes first, a rejected value leaves bit
         * 0x400000 untouched.
         */
        public final Builder addStickers(Sticker value) {
            if (stickersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStickersIsMutable();
                stickers_.add(value);
                onChanged();
            } else {
                stickersBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Indexed insert. For example, index 0 on [a] gives [value, a], while index 2 on [a]
         * throws IndexOutOfBoundsException.
         */
        public final Builder addStickers(
            int index, Sticker value) {
            if (stickersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStickersIsMutable();
                stickers_.add(index, value);
                onChanged();
            } else {
                stickersBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a built snapshot. The builder passed in is not retained.
         */
        public final Builder addStickers(
            Sticker.Builder builderForValue) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.add(builderForValue.build());
                onChanged();
            } else {
                stickersBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a built snapshot at index, from 0 to count, and shifts the elements that follow.
         */
        public final Builder addStickers(
            int index, Sticker.Builder builderForValue) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.add(index, builderForValue.build());
                onChanged();
            } else {
                stickersBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Bulk append with one copy-on-write and one onChanged call for the whole batch.
         */
        public final Builder addAllStickers(
            Iterable<? extends Sticker> values) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, stickers_);
                onChanged();
            } else {
                stickersBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 0x400000. In builder mode the field
         * builder does the clearing and notifying.
         */
        public final Builder clearStickers() {
            if (stickersBuilder_ == null) {
                stickers_ = Collections.emptyList();
                bitField0_ &= ~0x400000;
                onChanged();
            } else {
                stickersBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removal so a list this builder does not own is never changed.
         */
        public final Builder removeStickers(int index) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.remove(index);
                onChanged();
            } else {
                stickersBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces stickers into builder mode and returns the live builder at index.
         */
        public final Sticker.Builder getStickersBuilder(
            int index) {
            return getStickersFieldBuilder().getBuilder(index);
        }

        /**
         * Result is either a built Sticker or a live nested builder, depending on the mode.
         */
        @Override
        public final StickerOrBuilder getStickersOrBuilder(
            int index) {
            if (stickersBuilder_ == null) {
                return stickers_.get(index);
            } else {
                return stickersBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this view is tied to the current list object and misses changes made after
         * a later copy.
         */
        @Override
        public final java.util.List<? extends StickerOrBuilder>
        getStickersOrBuilderList() {
            if (stickersBuilder_ != null) {
                return stickersBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(stickers_);
            }
        }

        /**
         * Appends a default-seeded Sticker builder and returns it. Edits to it flow back into this
         * Builder.
         */
        public final Sticker.Builder addStickersBuilder() {
            return getStickersFieldBuilder().addBuilder(
                Sticker.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded Sticker builder at index, from 0 to count.
         */
        public final Sticker.Builder addStickersBuilder(
            int index) {
            return getStickersFieldBuilder().addBuilder(
                index, Sticker.getDefaultInstance());
        }

        /**
         * Exposes editable builders for every sticker, switching permanently to builder mode.
         */
        public final List<Sticker.Builder>
        getStickersBuilderList() {
            return getStickersFieldBuilder().getBuilderList();
        }

        /**
         * Creates the sticker field builder once, passing the ownership bit 0x400000, the parent
         * and the clean state.
         */
        private RepeatedFieldBuilderV3<Sticker, Sticker.Builder, StickerOrBuilder>
        getStickersFieldBuilder() {
            if (stickersBuilder_ == null) {
                stickersBuilder_ = new RepeatedFieldBuilderV3<Sticker, Sticker.Builder, StickerOrBuilder>(
                    stickers_,
                    ((bitField0_ & 0x400000) == 0x400000),
                    getParentForChildren(),
                    isClean());
                // The list is nulled so all later sticker access goes through stickersBuilder_.
                stickers_ = null;
            }
            return stickersBuilder_;
        }

        /**
         * Copy-on-write for texts, guarded by bit 0x800000, the highest of the five ownership
         * bits.
         */
        private void ensureTextsIsMutable() {
            if ((bitField0_ & 0x800000) != 0x800000) {
                texts_ = new ArrayList<Text>(texts_);
                bitField0_ |= 0x800000;
            }
        }

        /**
         * Read-only view over whichever text store is active.
         */
        @Override
        public final List<Text> getTextsList() {
            if (textsBuilder_ == null) {
                return Collections.unmodifiableList(texts_);
            } else {
                return textsBuilder_.getMessageList();
            }
        }

        /**
         * Count from the active text store.
         */
        @Override
        public final int getTextsCount() {
            if (textsBuilder_ == null) {
                return texts_.size();
            } else {
                return textsBuilder_.getCount();
            }
        }

        /**
         * In builder mode this builds the text at index, including edits made through its nested
         * builder.
         */
        @Override
        public final Text getTexts(int index) {
            if (textsBuilder_ == null) {
                return texts_.get(index);
            } else {
                return textsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces an existing text. Null is rejected here in list mode, and the index must be
         * from 0 to count-1.
         */
        public final Builder setTexts(
            int index, Text value) {
            if (textsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTextsIsMutable();
                texts_.set(index, value);
                onChanged();
            } else {
                textsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build() as it is now. A null builder fails with
         * NullPointerException at the build call.
         */
        public final Builder setTexts(
            int index, Text.Builder builderForValue) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.set(index, builderForValue.build());
                onChanged();
            } else {
                textsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a text. The null check runs before ensureTextsIsMutable, so a rejected call
         * neither copies the list nor calls onChanged.
         */
        public final Builder addTexts(Text value) {
            if (textsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTextsIsMutable();
                texts_.add(value);
                onChanged();
            } else {
                textsBuilder_.addMessage(value);
            }
            return this;
        }
    }
}
