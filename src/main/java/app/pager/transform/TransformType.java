/*
 * Names thirteen page transition styles, one constant per style.
 */
package app.pager.transform;

public enum TransformType {

    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    Scale

}
