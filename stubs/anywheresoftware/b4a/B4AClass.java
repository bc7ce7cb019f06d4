// Replacement for the B4A runtime, written for this project: the base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
