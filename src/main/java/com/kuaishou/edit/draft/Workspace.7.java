/*
 * Holds a draft workspace as a protobuf message whose builder edits four repeated message fields:
 * color filters, beauty filters, enhance filters and edit-beauty entries. Each field is held in
 * one of two places: a plain list that is copied on first write and flagged in bitField0_, or,
 * once a nested builder is asked for, a RepeatedFieldBuilderV3 that takes the list over. Every
 * accessor and mutator first checks which holder is active and routes the call there, so the two
 * never hold the same field at once. List-mode mutations call onChanged so an enclosing builder
 * learns of the edit, and all mutators return the builder for chaining.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.GeneratedMessageV3;
import java.util.List;

/**
 * Message side of the workspace: it exposes the four repeated lists through WorkspaceOrBuilder,
 * and the nested Builder is the mutable counterpart that assembles them.
 */
public final class Workspace extends
    GeneratedMessageV3 implements
    WorkspaceOrBuilder {
/**
 * The message's own state bits, kept apart from the Builder's bitField0_ below, which gives bits
 * 0x00010000 to 0x00080000 its own meaning.
 */
private int bitField0_;
/**
 * The built message's copy of each repeated field, read through the getters that
 * WorkspaceOrBuilder declares.
 */
private List<ColorFilter> colorFilters_;
private List<BeautyFilter> beautyFilters_;
private List<EnhanceFilter> enhanceFilters_;
private List<EditBeauty> editBeauty_;

/**
 * Implements the same read interface as the message, so a caller can read the workspace from the
 * builder while still editing it.
 */
public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      WorkspaceOrBuilder {

    // Bits 0x10000..0x80000 mark the repeated lists below as private mutable copies.
    private int bitField0_;


    /**
     * Starts as the shared immutable empty list, so any write must first replace it with an owned
     * ArrayList; adding to it directly would throw UnsupportedOperationException.
     */
    private java.util.List<ColorFilter> colorFilters_ =
      java.util.Collections.emptyList();
    /**
     * Null until a nested builder is requested; from then on it holds the field and colorFilters_
     * is null, which is why every method tests this reference first.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder> colorFiltersBuilder_;



    /**
     * Same two-holder scheme as the color filters, tied to bit 0x00020000.
     */
    private java.util.List<BeautyFilter> beautyFilters_ =
      java.util.Collections.emptyList();
    /**
     * Once non-null this stays set: even clearBeautyFilters only empties it, so the plain list is
     * never used again.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        BeautyFilter, BeautyFilter.Builder, BeautyFilterOrBuilder> beautyFiltersBuilder_;



    /**
     * Plain-list holder for enhance filters; bit 0x00040000 says whether this builder owns it.
     */
    private java.util.List<EnhanceFilter> enhanceFilters_ =
      java.util.Collections.emptyList();
    /**
     * Field-builder holder for enhance filters, created on demand by
     * getEnhanceFiltersFieldBuilder.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterOrBuilder> enhanceFiltersBuilder_;



    /**
     * Plain-list holder for edit-beauty entries; bit 0x00080000 says whether this builder owns it.
     */
    private java.util.List<EditBeauty> editBeauty_ =
      java.util.Collections.emptyList();
    /**
     * Field-builder holder for edit-beauty entries; the methods shown here only ever read or write
     * it when it is already non-null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder> editBeautyBuilder_;

    /**
     * Reads from whichever holder is active; in list mode an index outside 0 to size minus 1
     * throws IndexOutOfBoundsException from List.get.
     */
    @Override
    public final ColorFilter getColorFilters(int index) {
      if (colorFiltersBuilder_ == null) {
        return colorFilters_.get(index);
      } else {
        return colorFiltersBuilder_.getMessage(index);
      }
    }
    /**
     * In list mode null is rejected before anything changes, so no null element ever enters the
     * list; in builder mode the value goes straight to setMessage.
     */
    public final Builder setColorFilters(
        int index, ColorFilter value) {
      if (colorFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The copy has to come before set, or set would hit the immutable empty list or a list
        // this builder does not yet own.
        ensureColorFiltersIsMutable();
        colorFilters_.set(index, value);
        // Tells the parent builder about the edit; the builder-mode branch skips this call because
        // the field builder reports changes through the parent it was given at creation.
        onChanged();
      } else {
        colorFiltersBuilder_.setMessage(index, value);
      }
      return (Builder) this;
    }
    /**
     * Stores a message built from builderForValue at call time, so later edits to that builder do
     * not reach this list; a null builderForValue throws NullPointerException at build().
     */
    public final Builder setColorFilters(
        int index, ColorFilter.Builder builderForValue) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.set(index, builderForValue.build());
        onChanged();
      } else {
        colorFiltersBuilder_.setMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Appends at the end, after the same null check and copy-on-write step as setColorFilters.
     */
    public final Builder addColorFilters(ColorFilter value) {
      if (colorFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureColorFiltersIsMutable();
        colorFilters_.add(value);
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(value);
      }
      return (Builder) this;
    }
    /**
     * Inserts and shifts later entries right; index may equal the current size, which appends, and
     * anything larger throws IndexOutOfBoundsException.
     */
    public final Builder addColorFilters(
        int index, ColorFilter value) {
      if (colorFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureColorFiltersIsMutable();
        colorFilters_.add(index, value);
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(index, value);
      }
      return (Builder) this;
    }
    public final Builder addColorFilters(
        ColorFilter.Builder builderForValue) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.add(builderForValue.build());
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(builderForValue.build());
      }
      return (Builder) this;
    }
    public final Builder addColorFilters(
        int index, ColorFilter.Builder builderForValue) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.add(index, builderForValue.build());
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Appends the iterable's elements in order through protobuf's
     * AbstractMessageLite.Builder.addAll helper, which writes into colorFilters_ in place, so the
     * list must be owned first.
     */
    public final Builder addAllColorFilters(
        Iterable<? extends ColorFilter> values) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, colorFilters_);
        onChanged();
      } else {
        colorFiltersBuilder_.addAllMessages(values);
      }
      return (Builder) this;
    }
    /**
     * Instead of emptying the owned ArrayList, this puts back the shared empty list and clears bit
     * 0x00010000 so the next write copies again; for example bitField0_ 0x00030000 becomes
     * 0x00020000, and the beauty-filter flag is kept.
     */
    public final Builder clearColorFilters() {
      if (colorFiltersBuilder_ == null) {
        colorFilters_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00010000);
        onChanged();
      } else {
        // In builder mode only the contents are cleared; the field builder stays active.
        colorFiltersBuilder_.clear();
      }
      return (Builder) this;
    }
    /**
     * Removes one entry and shifts later ones left; the owned copy is made before List.remove
     * checks the index.
     */
    public final Builder removeColorFilters(int index) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.remove(index);
        onChanged();
      } else {
        colorFiltersBuilder_.remove(index);
      }
      return (Builder) this;
    }
    /**
     * Forces builder mode for good; the returned nested builder writes through, so editing it
     * changes this element without a further set call.
     */
    public final ColorFilter.Builder getColorFiltersBuilder(
        int index) {
      return getColorFiltersFieldBuilder().getBuilder(index);
    }
    /**
     * In builder mode this returns the nested builder for that index if one exists, otherwise the
     * message, so the result can keep changing while editing goes on.
     */
    @Override
    public final ColorFilterOrBuilder getColorFiltersOrBuilder(
        int index) {
      if (colorFiltersBuilder_ == null) {
        return colorFilters_.get(index);  } else {
        return colorFiltersBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * Read-only in both modes; in list mode it wraps the current list object, so after a later
     * first-write copy or a clear the view no longer follows this builder.
     */
    @Override
    public final java.util.List<? extends ColorFilterOrBuilder>
         getColorFiltersOrBuilderList() {
      if (colorFiltersBuilder_ != null) {
        return colorFiltersBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(colorFilters_);
      }
    }
    /**
     * Appends a default ColorFilter, switches to builder mode and returns the new element's
     * builder to be filled in place.
     */
    public final ColorFilter.Builder addColorFiltersBuilder() {
      return getColorFiltersFieldBuilder().addBuilder(
          ColorFilter.getDefaultInstance());
    }
    /**
     * Same as the no-argument form, but inserts at index and shifts later entries right.
     */
    public final ColorFilter.Builder addColorFiltersBuilder(
        int index) {
      return getColorFiltersFieldBuilder().addBuilder(
          index, ColorFilter.getDefaultInstance());
    }
    /**
     * Also forces builder mode; it returns nested builders for every element, not messages.
     */
    public final java.util.List<ColorFilter.Builder>
         getColorFiltersBuilderList() {
      return getColorFiltersFieldBuilder().getBuilderList();
    }
    // Lazily switches the field to a field builder; the plain list is handed over and dropped.
    private com.google.protobuf.RepeatedFieldBuilderV3<
        ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>
        getColorFiltersFieldBuilder() {
      if (colorFiltersBuilder_ == null) {
        // The mutability bit tells the field builder whether it already owns the list or must copy
        // it before writing; the parent receives change events, and isClean() sets its starting
        // dirty state.
        colorFiltersBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>(
                    colorFilters_,
                    ((bitField0_ & 0x00010000) == 0x00010000),
                    getParentForChildren(),
                    isClean());
        // Bit 0x00010000 is left as it is; it no longer matters because no shown code sets
        // colorFiltersBuilder_ back to null, so list-mode branches are never taken again.
        colorFilters_ = null;
      }
      return colorFiltersBuilder_;
    }

    /**
     * Copy-on-write guard: the first call copies into a new ArrayList and sets bit 0x00020000, and
     * later calls do nothing until clearBeautyFilters clears the bit; it is only reached in list
     * mode, where beautyFilters_ is non-null.
     */
    private void ensureBeautyFiltersIsMutable() {
      if (!((bitField0_ & 0x00020000) == 0x00020000)) {
        beautyFilters_ = new java.util.ArrayList<BeautyFilter>(beautyFilters_);
        bitField0_ |= 0x00020000;
      }
    }

    /**
     * In builder mode the field builder supplies the built messages; in list mode callers get an
     * unmodifiable wrapper, so every write must go through the add, set and remove methods.
     */
    @Override
    public final java.util.List<BeautyFilter> getBeautyFiltersList() {
      if (beautyFiltersBuilder_ == null) {
        return java.util.Collections.unmodifiableList(beautyFilters_);
      } else {
        return beautyFiltersBuilder_.getMessageList();
      }
    }
    /**
     * Zero on a fresh builder, because the list starts as the empty list and no field builder
     * exists yet.
     */
    @Override
    public final int getBeautyFiltersCount() {
      if (beautyFiltersBuilder_ == null) {
        return beautyFilters_.size();
      } else {
        return beautyFiltersBuilder_.getCount();
      }
    }
    @Override
    public final BeautyFilter getBeautyFilters(int index) {
      if (beautyFiltersBuilder_ == null) {
        return beautyFilters_.get(index);
      } else {
        return beautyFiltersBuilder_.getMessage(index);
      }
    }
    /**
     * Replaces an existing slot; List.set does not grow the list, so index must be below the
     * current count.
     */
    public final Builder setBeautyFilters(
        int index, BeautyFilter value) {
      if (beautyFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBeautyFiltersIsMutable();
        beautyFilters_.set(index, value);
        onChanged();
      } else {
        beautyFiltersBuilder_.setMessage(index, value);
      }
      return (Builder) this;
    }
    /**
     * Builds from builderForValue once at call time; later changes to that builder are not seen
     * here.
     */
    public final Builder setBeautyFilters(
        int index, BeautyFilter.Builder builderForValue) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.set(index, builderForValue.build());
        onChanged();
      } else {
        beautyFiltersBuilder_.setMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Example on a fresh builder: bit 0x00020000 is clear and the list is the empty list, so the
     * ensure step copies it into a new ArrayList and sets the bit, and add gives size 1; a second
     * add skips the copy.
     */
    public final Builder addBeautyFilters(BeautyFilter value) {
      if (beautyFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(value);
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(value);
      }
      return (Builder) this;
    }
    /**
     * Index ranges from 0 to the current count; inserting shifts later entries up by one.
     */
    public final Builder addBeautyFilters(
        int index, BeautyFilter value) {
      if (beautyFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(index, value);
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(index, value);
      }
      return (Builder) this;
    }
    /**
     * Appends the message built from builderForValue at this moment.
     */
    public final Builder addBeautyFilters(
        BeautyFilter.Builder builderForValue) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(builderForValue.build());
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Inserts a freshly built message at index, subject to the same range as the other indexed
     * add.
     */
    public final Builder addBeautyFilters(
        int index, BeautyFilter.Builder builderForValue) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(index, builderForValue.build());
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * In list mode the list must be owned before the helper appends into it; in builder mode the
     * iterable goes to addAllMessages unchanged.
     */
    public final Builder addAllBeautyFilters(
        Iterable<? extends BeautyFilter> values) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, beautyFilters_);
        onChanged();
      } else {
        beautyFiltersBuilder_.addAllMessages(values);
      }
      return (Builder) this;
    }
    /**
     * Clears only bit 0x00020000; for example 0x000F0000 becomes 0x000D0000, so
     * ensureBeautyFiltersIsMutable copies again on the next write.
     */
    public final Builder clearBeautyFilters() {
      if (beautyFiltersBuilder_ == null) {
        beautyFilters_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
      } else {
        beautyFiltersBuilder_.clear();
      }
      return (Builder) this;
    }
    /**
     * Removes the entry and shifts the rest down; an index outside 0 to count minus 1 throws from
     * List.remove.
     */
    public final Builder removeBeautyFilters(int index) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.remove(index);
        onChanged();
      } else {
        beautyFiltersBuilder_.remove(index);
      }
      return (Builder) this;
    }
    /**
     * Switches the beauty filters to builder mode; afterwards beautyFilters_ is null and only the
     * field builder holds them.
     */
    public final BeautyFilter.Builder getBeautyFiltersBuilder(
        int index) {
      return getBeautyFiltersFieldBuilder().getBuilder(index);
    }
    /**
     * Returns either a stored message or a live nested builder, depending on the mode and on
     * whether that element has been opened for editing.
     */
    @Override
    public final BeautyFilterOrBuilder getBeautyFiltersOrBuilder(
        int index) {
      if (beautyFiltersBuilder_ == null) {
        return beautyFilters_.get(index);  } else {
        return beautyFiltersBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * Returns a read-only list in both modes, so it cannot be used to add or remove entries.
     */
    @Override
    public final java.util.List<? extends BeautyFilterOrBuilder>
         getBeautyFiltersOrBuilderList() {
      if (beautyFiltersBuilder_ != null) {
        return beautyFiltersBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(beautyFilters_);
      }
    }
    /**
     * Appends a default BeautyFilter and returns its builder; this also switches to builder mode.
     */
    public final BeautyFilter.Builder addBeautyFiltersBuilder() {
      return getBeautyFiltersFieldBuilder().addBuilder(
          BeautyFilter.getDefaultInstance());
    }
    /**
     * Inserts a default BeautyFilter at index and returns its builder.
     */
    public final BeautyFilter.Builder addBeautyFiltersBuilder(
        int index) {
      return getBeautyFiltersFieldBuilder().addBuilder(
          index, BeautyFilter.getDefaultInstance());
    }
    public final java.util.List<BeautyFilter.Builder>
         getBeautyFiltersBuilderList() {
      return getBeautyFiltersFieldBuilder().getBuilderList();
    }
    /**
     * Hands beautyFilters_ and its ownership bit to the new field builder and then nulls the list,
     * which is why the ensure guard is never called afterwards.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        BeautyFilter, BeautyFilter.Builder, BeautyFilterOrBuilder>
        getBeautyFiltersFieldBuilder() {
      if (beautyFiltersBuilder_ == null) {
        beautyFiltersBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                BeautyFilter, BeautyFilter.Builder, BeautyFilterOrBuilder>(
                    beautyFilters_,
                    ((bitField0_ & 0x00020000) == 0x00020000),
                    getParentForChildren(),
                    isClean());
        beautyFilters_ = null;
      }
      return beautyFiltersBuilder_;
    }

    /**
     * Guard for bit 0x00040000; each list has its own bit, so copying one list leaves the other
     * three as they were.
     */
    private void ensureEnhanceFiltersIsMutable() {
      if (!((bitField0_ & 0x00040000) == 0x00040000)) {
        enhanceFilters_ = new java.util.ArrayList<EnhanceFilter>(enhanceFilters_);
        bitField0_ |= 0x00040000;
      }
    }

    /**
     * An empty list on a fresh builder; the wrapper stops any direct change to enhanceFilters_.
     */
    @Override
    public final java.util.List<EnhanceFilter> getEnhanceFiltersList() {
      if (enhanceFiltersBuilder_ == null) {
        return java.util.Collections.unmodifiableList(enhanceFilters_);
      } else {
        return enhanceFiltersBuilder_.getMessageList();
      }
    }
    /**
     * Count from whichever holder is active.
     */
    @Override
    public final int getEnhanceFiltersCount() {
      if (enhanceFiltersBuilder_ == null) {
        return enhanceFilters_.size();
      } else {
        return enhanceFiltersBuilder_.getCount();
      }
    }
    @Override
    public final EnhanceFilter getEnhanceFilters(int index) {
      if (enhanceFiltersBuilder_ == null) {
        return enhanceFilters_.get(index);
      } else {
        return enhanceFiltersBuilder_.getMessage(index);
      }
    }
    /**
     * The null check happens before the copy, so a rejected null leaves both the list and the
     * ownership bit as they were.
     */
    public final Builder setEnhanceFilters(
        int index, EnhanceFilter value) {
      if (enhanceFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.set(index, value);
        onChanged();
      } else {
        enhanceFiltersBuilder_.setMessage(index, value);
      }
      return (Builder) this;
    }
    /**
     * No separate null check here: a null builderForValue fails at build() before the list is
     * touched in builder mode, and after the copy in list mode.
     */
    public final Builder setEnhanceFilters(
        int index, EnhanceFilter.Builder builderForValue) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.set(index, builderForValue.build());
        onChanged();
      } else {
        enhanceFiltersBuilder_.setMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Appends at the end; in list mode it copies first on the first write.
     */
    public final Builder addEnhanceFilters(EnhanceFilter value) {
      if (enhanceFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(value);
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(value);
      }
      return (Builder) this;
    }
    /**
     * Index may equal the current count, which appends; larger values throw.
     */
    public final Builder addEnhanceFilters(
        int index, EnhanceFilter value) {
      if (enhanceFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(index, value);
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(index, value);
      }
      return (Builder) this;
    }
    public final Builder addEnhanceFilters(
        EnhanceFilter.Builder builderForValue) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(builderForValue.build());
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(builderForValue.build());
      }
      return (Builder) this;
    }
    public final Builder addEnhanceFilters(
        int index, EnhanceFilter.Builder builderForValue) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(index, builderForValue.build());
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Elements are appended in iteration order after the existing entries.
     */
    public final Builder addAllEnhanceFilters(
        Iterable<? extends EnhanceFilter> values) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, enhanceFilters_);
        onChanged();
      } else {
        enhanceFiltersBuilder_.addAllMessages(values);
      }
      return (Builder) this;
    }
    /**
     * Clears bit 0x00040000, for example 0x00070000 becomes 0x00030000, and puts back the shared
     * empty list.
     */
    public final Builder clearEnhanceFilters() {
      if (enhanceFiltersBuilder_ == null) {
        enhanceFilters_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
      } else {
        enhanceFiltersBuilder_.clear();
      }
      return (Builder) this;
    }
    /**
     * The list is made mutable before removal, so even a single remove on a fresh builder
     * allocates the copy.
     */
    public final Builder removeEnhanceFilters(int index) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.remove(index);
        onChanged();
      } else {
        enhanceFiltersBuilder_.remove(index);
      }
      return (Builder) this;
    }
    /**
     * After this call enhanceFilters_ is null and every enhance-filter method takes the
     * builder-mode branch.
     */
    public final EnhanceFilter.Builder getEnhanceFiltersBuilder(
        int index) {
      return getEnhanceFiltersFieldBuilder().getBuilder(index);
    }
    /**
     * The result may be a live nested builder rather than a message, so values read from it can
     * change later.
     */
    @Override
    public final EnhanceFilterOrBuilder getEnhanceFiltersOrBuilder(
        int index) {
      if (enhanceFiltersBuilder_ == null) {
        return enhanceFilters_.get(index);  } else {
        return enhanceFiltersBuilder_.getMessageOrBuilder(index);
      }
    }
    @Override
    public final java.util.List<? extends EnhanceFilterOrBuilder>
         getEnhanceFiltersOrBuilderList() {
      if (enhanceFiltersBuilder_ != null) {
        return enhanceFiltersBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(enhanceFilters_);
      }
    }
    /**
     * Appends a default EnhanceFilter and returns its builder for in-place filling.
     */
    public final EnhanceFilter.Builder addEnhanceFiltersBuilder() {
      return getEnhanceFiltersFieldBuilder().addBuilder(
          EnhanceFilter.getDefaultInstance());
    }
    public final EnhanceFilter.Builder addEnhanceFiltersBuilder(
        int index) {
      return getEnhanceFiltersFieldBuilder().addBuilder(
          index, EnhanceFilter.getDefaultInstance());
    }
    public final java.util.List<EnhanceFilter.Builder>
         getEnhanceFiltersBuilderList() {
      return getEnhanceFiltersFieldBuilder().getBuilderList();
    }
    /**
     * Creates the field builder once, passing the list, its ownership bit 0x00040000, the parent
     * and the clean state, then drops the list.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterOrBuilder>
        getEnhanceFiltersFieldBuilder() {
      if (enhanceFiltersBuilder_ == null) {
        enhanceFiltersBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterOrBuilder>(
                    enhanceFilters_,
                    ((bitField0_ & 0x00040000) == 0x00040000),
                    getParentForChildren(),
                    isClean());
        enhanceFilters_ = null;
      }
      return enhanceFiltersBuilder_;
    }

    /**
     * Guard for bit 0x00080000; for example, if only the color-filter bit is set, 0x00010000
     * becomes 0x00090000 after the first edit-beauty write.
     */
    private void ensureEditBeautyIsMutable() {
      if (!((bitField0_ & 0x00080000) == 0x00080000)) {
        editBeauty_ = new java.util.ArrayList<EditBeauty>(editBeauty_);
        bitField0_ |= 0x00080000;
      }
    }

    /**
     * Unmodifiable in list mode; in builder mode the field builder supplies the built messages.
     */
    @Override
    public final java.util.List<EditBeauty> getEditBeautyList() {
      if (editBeautyBuilder_ == null) {
        return java.util.Collections.unmodifiableList(editBeauty_);
      } else {
        return editBeautyBuilder_.getMessageList();
      }
    }
    /**
     * Size from the active holder; zero until something is added.
     */
    @Override
    public final int getEditBeautyCount() {
      if (editBeautyBuilder_ == null) {
        return editBeauty_.size();
      } else {
        return editBeautyBuilder_.getCount();
      }
    }
    /**
     * In list mode an out-of-range index throws IndexOutOfBoundsException from List.get.
     */
    @Override
    public final EditBeauty getEditBeauty(int index) {
      if (editBeautyBuilder_ == null) {
        return editBeauty_.get(index);
      } else {
        return editBeautyBuilder_.getMessage(index);
      }
    }
    /**
     * Null is rejected before the list is copied or changed.
     */
    public final Builder setEditBeauty(
        int index, EditBeauty value) {
      if (editBeautyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEditBeautyIsMutable();
        editBeauty_.set(index, value);
        onChanged();
      } else {
        editBeautyBuilder_.setMessage(index, value);
      }
      return (Builder) this;
    }
    /**
     * Stores the message built from builderForValue at this moment.
     */
    public final Builder setEditBeauty(
        int index, EditBeauty.Builder builderForValue) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        editBeauty_.set(index, builderForValue.build());
        onChanged();
      } else {
        editBeautyBuilder_.setMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Appends after copy-on-write; onChanged then informs the parent builder.
     */
    public final Builder addEditBeauty(EditBeauty value) {
      if (editBeautyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEditBeautyIsMutable();
        editBeauty_.add(value);
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(value);
      }
      return (Builder) this;
    }
    /**
     * Shifts later entries right; index may equal the current count.
     */
    public final Builder addEditBeauty(
        int index, EditBeauty value) {
      if (editBeautyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEditBeautyIsMutable();
        editBeauty_.add(index, value);
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(index, value);
      }
      return (Builder) this;
    }
    /**
     * Appends a message built from builderForValue when this method is called.
     */
    public final Builder addEditBeauty(
        EditBeauty.Builder builderForValue) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        editBeauty_.add(builderForValue.build());
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Inserts a built message at index, with the same index range as the other indexed add.
     */
    public final Builder addEditBeauty(
        int index, EditBeauty.Builder builderForValue) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        editBeauty_.add(index, builderForValue.build());
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(index, builderForValue.build());
      }
      return (Builder) this;
    }
    /**
     * Appends the iterable's messages in order; in list mode the list is owned first because the
     * helper writes into it in place.
     */
    public final Builder addAllEditBeauty(
        Iterable<? extends EditBeauty> values) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, editBeauty_);
        onChanged();
      } else {
        editBeautyBuilder_.addAllMessages(values);
      }
      return (Builder) this;
    }

  }
}
