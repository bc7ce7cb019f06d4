// Replacement for the B4A runtime, written for this project: what an activity module offers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
