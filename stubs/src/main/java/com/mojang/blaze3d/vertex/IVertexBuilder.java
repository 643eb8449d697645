// Stand-in for blaze3d's com.mojang.blaze3d.vertex.IVertexBuilder: plain, nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
