/*
 * Builder that turns its collected contents into an ImmutableLists result, setting forceCopy as it
 * does so.
 */
package unnamed;

public final class ValueBuilder extends BaseBuilder {
   public ValueBuilder(int size) {
      super(size);
   }

   public final BuiltResult build() {
      this.forceCopy = true;
      Object[] contents = this.contents;
      return ImmutableLists.asImmutableList(this.size, contents);
   }

}
