/*
 * Content stage that takes shape data and returns a transformed shape.
 */
package app.shape;

import app.anim.model.ShapeData;

public interface PathModifier extends Content {

    ShapeData modifyShape(ShapeData shape);
}
