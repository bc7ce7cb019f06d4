package com.sytenia.torch_light;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainScreenTest extends TorchApp {
    @Test
    public void opensWithTranslatedTextsAndCameras() {
        main m = launch();
        assertEquals("Torch Light+", m.getTitle().toString());
        assertEquals("Turn On", m._button1.getText());
        assertEquals("Blink", m._button3.getText());
        assertEquals("Back/ Rear", m._camids.getSelectedItem());
        assertEquals(2, m._camids.getObject().getCount());
    }
}
