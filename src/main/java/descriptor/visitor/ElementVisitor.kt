/*
 * Marker interface that adds nothing beyond DescriptorVisitor's own members.
 */
package descriptor.visitor

interface ElementVisitor : DescriptorVisitor
