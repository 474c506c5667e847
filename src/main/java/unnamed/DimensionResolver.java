/*
 * Resolves one axis of a constraint widget by wiring a small dependency graph. startTarget and
 * endTarget stand for the two edges and dependencyNode for the size; each link records which node
 * follows which, with an offset or a sign. resolve builds the links from the widget's dimension
 * behaviour, its anchors and its parent. resolveDimension computes size and edge values once both
 * anchor targets hold values, and applyToWidget copies the start edge back into the widget.
 * Resolvers reach each other through widget.horizontalResolver and widget.verticalResolver, so
 * ratio and match-parent cases link across axes and into the parent.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DimensionResolver implements WidgetHost {
   /**
    * Selects how resolveDimension sizes a MATCH_CONSTRAINT axis: 0 takes the available space, 1
    * takes pendingCount capped by the space, 2 a percent of the parent, 3 a ratio of the other
    * axis.
    */
   public int matchConstraintMode;
   public ResolverGroup group;
   /**
    * Cached from the widget's first dimensionBehaviors entry on the unresolved pass of resolve;
    * later passes and resolveDimension read this copy.
    */
   public DimensionBehaviour dimensionBehavior;
   public final ObservableCounter dependencyNode = new ObservableCounter(this);
   public int offset = 0;
   public boolean resolved = false;
   public final ResolutionAnchor startTarget = new ResolutionAnchor(this);
   public final ResolutionAnchor endTarget = new ResolutionAnchor(this);
   /**
    * Starts at 1; resolve sets it to 4 when both anchors have targets and the widget is not
    * centred.
    */
   public int resolutionPhase = 1;
   public ConstraintWidget widget;

   public DimensionResolver(ConstraintWidget widget) {
      this.widget = widget;
   }

   /**
    * Makes anchor follow target at a fixed offset and records the reverse edge in
    * target.dependents. A later call on the same anchor adds another target but replaces the
    * offset.
    */
   public static void addTargetDependency(ResolutionAnchor anchor, ResolutionAnchor target, int offset) {
      anchor.targets.add(target);
      anchor.offset = offset;
      target.dependents.add(anchor);
   }

   /**
    * Maps the code from StringFormatter3.getAnchorType for the connected anchor to a node on the
    * owner's resolvers: 1 and 3 are horizontal start and end, 2 and 4 vertical start and end, 5
    * the vertical baseline. No target, or any other code, gives null.
    */
   public static ResolutionAnchor getTarget(ConstraintAnchor anchor) {
      ConstraintAnchor target = anchor.target;
      if (target != null) {
         ConstraintWidget owner = target.owner;
         int type = StringFormatter3.getAnchorType(target.type);
         if (type == 1) {
            return owner.horizontalResolver.startTarget;
         }
         if (type == 2) {
            return owner.verticalResolver.startTarget;
         }
         if (type == 3) {
            return owner.horizontalResolver.endTarget;
         }
         if (type == 4) {
            return owner.verticalResolver.endTarget;
         }
         if (type == 5) {
            return owner.verticalResolver.baseline;
         }
      }
      return null;
   }

   /**
    * Like getTarget, but the axis comes from orientation (0 horizontal, anything else vertical);
    * codes 1 and 2 map to start and 3 and 4 to end, so the baseline gives null.
    */
   public static ResolutionAnchor getTargetAt(ConstraintAnchor anchor, int orientation) {
      ConstraintAnchor target = anchor.target;
      if (target != null) {
         ConstraintWidget owner = target.owner;
         DimensionResolver resolver;
         if (orientation == 0) {
            resolver = owner.horizontalResolver;
         } else {
            resolver = owner.verticalResolver;
         }
         int type = StringFormatter3.getAnchorType(target.type);
         if (type == 1 || type == 2) {
            return resolver.startTarget;
         }
         if (type == 3 || type == 4) {
            return resolver.endTarget;
         }
      }
      return null;
   }

   /**
    * Links anchor to target and also to this axis's size node, storing sign and the extra
    * dependency. resolve passes 1 when the end follows the start and -1 when the start is placed
    * before a known end.
    */
   public final void addDependency(ResolutionAnchor anchor, ResolutionAnchor target, int sign, ObservableCounter dependency) {
      anchor.targets.add(target);
      anchor.targets.add(this.dependencyNode);
      anchor.sign = sign;
      anchor.dependency = dependency;
      target.dependents.add(anchor);
      dependency.dependents.add(anchor);
   }

   /**
    * Wires the graph in stages and returns early at several points, so a later stage runs only
    * when no earlier case applied. A fixed-size widget gets its size node resolved first, which
    * leads it into the fixed-size branch further down.
    */
   public void resolve() {
      ConstraintWidget widget = this.widget;
      boolean fixedSize = widget.fixedSize;
      ObservableCounter dependencyNode = this.dependencyNode;
      if (fixedSize) {
         dependencyNode.resolve(widget.getLength());
      }

      boolean resolved = dependencyNode.resolved;
      ArrayList dependents = dependencyNode.dependents;
      ArrayList targets = dependencyNode.targets;
      DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
      DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
      DimensionBehaviour fixed = DimensionBehaviour.FIXED;
      ResolutionAnchor endTarget = this.endTarget;
      ResolutionAnchor startTarget = this.startTarget;
      if (!resolved) {
         ConstraintWidget current = this.widget;
         // Only the first behaviour entry is read here.
         DimensionBehaviour behaviour = current.dimensionBehaviors[0];
         this.dimensionBehavior = behaviour;
         if (behaviour != matchConstraint) {
            // MATCH_PARENT inside a FIXED or MATCH_PARENT parent takes the parent's length less
            // both margins, e.g. 400 - 16 - 24 = 360, and pins its edges to the parent's edges by
            // those margins.
            if (behaviour == matchParent) {
               ConstraintWidget parent = current.parent;
               if (parent != null) {
                  DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                  if (parentBehaviour == fixed || parentBehaviour == matchParent) {
                     int length = parent.getLength() - this.widget.left.getMargin() - this.widget.right.getMargin();
                     addTargetDependency(startTarget, parent.horizontalResolver.startTarget, this.widget.left.getMargin());
                     addTargetDependency(endTarget, parent.horizontalResolver.endTarget, -this.widget.right.getMargin());
                     dependencyNode.resolve(length);
                     return;
                  }
               }
            }
            // A MATCH_PARENT axis whose parent does not qualify falls through without a size,
            // because this test only matches FIXED.
            if (behaviour == fixed) {
               dependencyNode.resolve(current.getLength());
            }
         }
      } else if (this.dimensionBehavior == matchParent) {
         ConstraintWidget current = this.widget;
         ConstraintWidget parent = current.parent;
         if (parent != null) {
            DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
            if (parentBehaviour == fixed || parentBehaviour == matchParent) {
               addTargetDependency(startTarget, parent.horizontalResolver.startTarget, current.left.getMargin());
               addTargetDependency(endTarget, parent.horizontalResolver.endTarget, -this.widget.right.getMargin());
               return;
            }
         }
      }

      // With a known size and fixedSize set, the edges follow the connected anchors and the size.
      // Every case here returns, so the MATCH_CONSTRAINT wiring below is skipped.
      if (dependencyNode.resolved) {
         ConstraintWidget current = this.widget;
         if (current.fixedSize) {
            ConstraintAnchor[] anchors = current.anchors;
            ConstraintAnchor startAnchor = anchors[0];
            ConstraintAnchor startAnchorTarget = startAnchor.target;
            if (startAnchorTarget != null && anchors[1].target != null) {
               // A centred widget only records its margins as edge offsets; otherwise each edge
               // follows its own target and both are marked forced.
               if (current.isCentered()) {
                  startTarget.offset = this.widget.anchors[0].getMargin();
                  endTarget.offset = -this.widget.anchors[1].getMargin();
                  return;
               }
               ResolutionAnchor startResolved = getTarget(this.widget.anchors[0]);
               if (startResolved != null) {
                  addTargetDependency(startTarget, startResolved, this.widget.anchors[0].getMargin());
               }
               ResolutionAnchor endResolved = getTarget(this.widget.anchors[1]);
               if (endResolved != null) {
                  addTargetDependency(endTarget, endResolved, -this.widget.anchors[1].getMargin());
               }
               startTarget.forced = true;
               endTarget.forced = true;
               return;
            }
            if (startAnchorTarget != null) {
               ResolutionAnchor startResolved = getTarget(startAnchor);
               if (startResolved != null) {
                  addTargetDependency(startTarget, startResolved, this.widget.anchors[0].getMargin());
                  // End follows start with the resolved size as its offset, e.g. size 50 gives
                  // offset 50; the end-only case mirrors this with -50.
                  addTargetDependency(endTarget, startTarget, dependencyNode.value);
               }
               return;
            }
            ConstraintAnchor endAnchor = anchors[1];
            if (endAnchor.target != null) {
               ResolutionAnchor endResolved = getTarget(endAnchor);
               if (endResolved != null) {
                  addTargetDependency(endTarget, endResolved, -this.widget.anchors[1].getMargin());
                  addTargetDependency(startTarget, endTarget, -dependencyNode.value);
               }
               return;
            }
            // A widget with no anchor targets that is not a Guideline, has a parent and has no
            // target on anchor 7 is placed from the parent's start at getOffset().
            if (!(current instanceof Guideline) && current.parent != null && current.getAnchor(7).target == null) {
               ConstraintWidget owner = this.widget;
               addTargetDependency(startTarget, owner.parent.horizontalResolver.startTarget, owner.getOffset());
               addTargetDependency(endTarget, startTarget, dependencyNode.value);
            }
            return;
         }
      }

      // No size is set here for MATCH_CONSTRAINT; the links tie the size node to the parent's or
      // the other axis's nodes.
      if (this.dimensionBehavior == matchConstraint) {
         ConstraintWidget current = this.widget;
         int matchType = current.matchType;
         // matchType 2 links to the parent's vertical size node and matchType 3 to this widget's
         // vertical resolver; any other value adds no size links.
         if (matchType != 2) {
            if (matchType == 3) {
               // With matchMode 3, every node of this axis and both vertical edges get this
               // resolver; the further links differ for a widget in a chain, a centred one, or
               // neither.
               if (current.matchMode == 3) {
                  startTarget.resolver = this;
                  endTarget.resolver = this;
                  DimensionResolver vertical = current.verticalResolver;
                  vertical.startTarget.resolver = this;
                  vertical.endTarget.resolver = this;
                  dependencyNode.resolver = this;
                  if (current.isInChain()) {
                     targets.add(this.widget.verticalResolver.dependencyNode);
                     this.widget.verticalResolver.dependencyNode.dependents.add(dependencyNode);
                     DimensionResolver verticalRun = this.widget.verticalResolver;
                     verticalRun.dependencyNode.resolver = this;
                     targets.add(verticalRun.startTarget);
                     targets.add(this.widget.verticalResolver.endTarget);
                     this.widget.verticalResolver.startTarget.dependents.add(dependencyNode);
                     this.widget.verticalResolver.endTarget.dependents.add(dependencyNode);
                  } else if (this.widget.isCentered()) {
                     this.widget.verticalResolver.dependencyNode.targets.add(dependencyNode);
                     dependents.add(this.widget.verticalResolver.dependencyNode);
                  } else {
                     this.widget.verticalResolver.dependencyNode.targets.add(dependencyNode);
                  }
               } else {
                  ResolutionAnchor verticalDimension = current.verticalResolver.dependencyNode;
                  targets.add(verticalDimension);
                  verticalDimension.dependents.add(dependencyNode);
                  this.widget.verticalResolver.startTarget.dependents.add(dependencyNode);
                  this.widget.verticalResolver.endTarget.dependents.add(dependencyNode);
                  dependencyNode.forced = true;
                  dependents.add(startTarget);
                  dependents.add(endTarget);
                  startTarget.targets.add(dependencyNode);
                  endTarget.targets.add(dependencyNode);
               }
            }
         } else {
            ConstraintWidget parent = current.parent;
            if (parent != null) {
               ResolutionAnchor parentDimension = parent.verticalResolver.dependencyNode;
               targets.add(parentDimension);
               parentDimension.dependents.add(dependencyNode);
               dependencyNode.forced = true;
               dependents.add(startTarget);
               dependents.add(endTarget);
            }
         }
      }

      // Anchor wiring for every path that reached here without returning, including a known size
      // without fixedSize.
      ConstraintWidget current = this.widget;
      ConstraintAnchor[] anchors = current.anchors;
      ConstraintAnchor startAnchor = anchors[0];
      ConstraintAnchor startAnchorTarget = startAnchor.target;
      // Both sides connected and not centred: this resolver registers with both targets and sets
      // phase 4, and the edges get no direct links in this case.
      if (startAnchorTarget != null && anchors[1].target != null) {
         if (current.isCentered()) {
            startTarget.offset = this.widget.anchors[0].getMargin();
            endTarget.offset = -this.widget.anchors[1].getMargin();
            return;
         }
         ResolutionAnchor startResolved = getTarget(this.widget.anchors[0]);
         ResolutionAnchor endResolved = getTarget(this.widget.anchors[1]);
         if (startResolved != null) {
            startResolved.addDependent(this);
         }
         if (endResolved != null) {
            endResolved.addDependent(this);
         }
         this.resolutionPhase = 4;
         return;
      }
      if (startAnchorTarget != null) {
         ResolutionAnchor startResolved = getTarget(startAnchor);
         if (startResolved != null) {
            addTargetDependency(startTarget, startResolved, this.widget.anchors[0].getMargin());
            // End follows start with sign 1 and this size node; the end-only branch uses -1 so
            // that start sits one size before end.
            this.addDependency(endTarget, startTarget, 1, dependencyNode);
         }
      } else {
         ConstraintAnchor endAnchor = anchors[1];
         if (endAnchor.target != null) {
            ResolutionAnchor endResolved = getTarget(endAnchor);
            if (endResolved != null) {
               addTargetDependency(endTarget, endResolved, -this.widget.anchors[1].getMargin());
               this.addDependency(startTarget, endTarget, -1, dependencyNode);
            }
         } else if (!(current instanceof Guideline)) {
            ConstraintWidget parent = current.parent;
            if (parent != null) {
               addTargetDependency(startTarget, parent.horizontalResolver.startTarget, current.getOffset());
               this.addDependency(endTarget, startTarget, 1, dependencyNode);
            }
         }
      }
   }

   /**
    * Casts the widget to ConstraintLayoutParams to read orientation; orientation 1 writes
    * horizontalPosition and any other value writes verticalPosition, both from the start edge's
    * value.
    */
   public void applyToWidget() {
      ConstraintWidget widget = this.widget;
      int orientation = ((ConstraintLayoutParams) widget).orientation;
      ResolutionAnchor startTarget = this.startTarget;
      if (orientation == 1) {
         widget.horizontalPosition = startTarget.value;
         return;
      }
      widget.verticalPosition = startTarget.value;
   }

   /**
    * Clears only the start edge; the end edge and the size node keep their state.
    */
   public void reset() {
      this.startTarget.clear();
   }

   /**
    * Raises size to the axis minimum, then lowers it to the maximum only when that maximum is
    * positive, so 0 means no cap. With min 50 and max 200, 30 gives 50 and 250 gives 200; with max
    * 0, 500 stays 500.
    */
   public final int clampDimension(int size, int orientation) {
      ConstraintWidget widget = this.widget;
      if (orientation == 0) {
         int maxWidth = widget.maxWidth;
         int clamped = Math.max(widget.minWidth, size);
         if (maxWidth > 0) {
            clamped = Math.min(maxWidth, clamped);
         }
         if (clamped != size) {
            return clamped;
         }
      } else {
         int maxHeight = widget.maxHeight;
         int clamped = Math.max(widget.minHeight, size);
         if (maxHeight > 0) {
            clamped = Math.min(maxHeight, clamped);
         }
         if (clamped != size) {
            return clamped;
         }
      }
      return size;
   }

   /**
    * Returns 0 while the size is unresolved, which a caller cannot tell apart from a resolved size
    * of 0.
    */
   public long getResolvedValue() {
      ObservableCounter dependencyNode = this.dependencyNode;
      if (dependencyNode.resolved) {
         return dependencyNode.value;
      }
      return 0L;
   }

   /**
    * Base result is false; the method is not final, so a subclass may override it.
    */
   public boolean canResolve() {
      return false;
   }

   /**
    * Both anchors must have targets that getTarget can map, since the results are used without a
    * null check. Nothing happens until both target nodes are resolved. The space runs from the
    * start target plus its margin to the end target minus its margin.
    */
   public final void resolveDimension(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
      ResolutionAnchor startResolved = getTarget(startAnchor);
      ResolutionAnchor endResolved = getTarget(endAnchor);
      if (startResolved.resolved && endResolved.resolved) {
         int start = startResolved.value + startAnchor.getMargin();
         int end = endResolved.value - endAnchor.getMargin();
         int available = end - start;
         ObservableCounter dependencyNode = this.dependencyNode;
         if (!dependencyNode.resolved) {
            DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
            if (this.dimensionBehavior == matchConstraint) {
               int mode = this.matchConstraintMode;
               // Mode 0 takes the whole space, clamped to min and max.
               if (mode == 0) {
                  dependencyNode.resolve(this.clampDimension(available, orientation));
               } else if (mode == 1) {
                  // Mode 1 takes pendingCount clamped to min and max, but never more than the
                  // space.
                  dependencyNode.resolve(Math.min(this.clampDimension(dependencyNode.pendingCount, orientation), available));
               } else if (mode == 2) {
                  ConstraintWidget widget = this.widget;
                  ConstraintWidget parent = widget.parent;
                  if (parent != null) {
                     ResolutionAnchor parentDimension = (orientation == 0 ? parent.horizontalResolver : parent.verticalResolver).dependencyNode;
                     if (parentDimension.resolved) {
                        float percent = orientation == 0 ? widget.horizontalPercent : widget.verticalPercent;
                        // A percent of the resolved parent size, rounded by adding 0.5 before
                        // truncation: 300 at 0.5 gives 150. An unresolved parent leaves this size
                        // unset.
                        dependencyNode.resolve(this.clampDimension((int) (parentDimension.value * percent + 0.5F), orientation));
                     }
                  }
               } else if (mode == 3) {
                  ConstraintWidget widget = this.widget;
                  DimensionResolver horizontal = widget.horizontalResolver;
                  DimensionResolver vertical;
                  // skip when both axes depend on each other through the ratio
                  if (horizontal.dimensionBehavior != matchConstraint || horizontal.matchConstraintMode != 3 || (vertical = widget.verticalResolver).dimensionBehavior != matchConstraint || vertical.matchConstraintMode != 3) {
                     ResolutionAnchor otherDimension = (orientation == 0 ? widget.verticalResolver : horizontal).dependencyNode;
                     if (otherDimension.resolved) {
                        float ratio = widget.dimensionRatio;
                        int otherSize = otherDimension.value;
                        // Ratio is width over height: the horizontal axis takes ratio times height
                        // and the vertical one width divided by ratio. Ratio 1.5 with height 200
                        // gives width 300, and width 300 gives height 200.
                        dependencyNode.resolve(orientation == 1 ? (int) (otherSize / ratio + 0.5F) : (int) (ratio * otherSize + 0.5F));
                     }
                  }
               }
            }
         }

         // Placement runs only once the size is known, whether it was set in this call or earlier.
         if (dependencyNode.resolved) {
            int size = dependencyNode.value;
            ResolutionAnchor endTarget = this.endTarget;
            ResolutionAnchor startTarget = this.startTarget;
            // A size that fills the space puts the edges exactly on the bounds.
            if (size == available) {
               startTarget.resolve(start);
               endTarget.resolve(end);
               return;
            }
            ConstraintWidget widget = this.widget;
            float bias = orientation == 0 ? widget.horizontalBias : widget.verticalBias;
            // When both anchors share one target node, the widget is centred on that point with
            // bias 0.5 and the margins are dropped.
            if (startResolved == endResolved) {
               start = startResolved.value;
               end = endResolved.value;
               bias = 0.5F;
            }
            // Free space times bias, plus start, rounded: start 0, end 400, size 100 and bias 0.3
            // give 300*0.3 + 0.5 = 90.5, so 90, and then end 190.
            startTarget.resolve((int) ((end - start - size) * bias + (start + 0.5F)));
            endTarget.resolve(startTarget.value + dependencyNode.value);
         }
      }
   }
}
