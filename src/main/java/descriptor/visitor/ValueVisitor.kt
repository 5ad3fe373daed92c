/*
 * Marker interface that adds no members to what DescriptorVisitor declares.
 */
package descriptor.visitor

interface ValueVisitor : DescriptorVisitor
