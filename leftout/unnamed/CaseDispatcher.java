// Left out of the build from src/main/java/unnamed/CaseDispatcher.java: kotlin AbstractCollection.toString element lambda (library), obfuscated i0 type
	      case 0:
	         /**
	          * Case 0 hands the value to formatElement, which always returns a String, and gives
	          * "null" for a null element.
	          */
	         return formatElement((Object) value);
   private Object formatElement(Object obj) {
      Object element = obj;
	  // Compares by identity so a collection that holds itself prints a marker instead of
	  // recursing forever.
	  return element == (i0)this.target ? "(this Collection)" : String.valueOf(element);
   }
