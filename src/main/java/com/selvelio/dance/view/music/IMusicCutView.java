/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package com.selvelio.dance.view.music;

public interface IMusicCutView {
}
