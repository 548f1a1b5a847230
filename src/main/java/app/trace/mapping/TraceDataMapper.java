/*
 * Overrides the TraceMapper hooks for span data. The getters walk a TracesData tree from resource
 * groups to scope groups to spans, and fromSpan and toSpan hand per-span conversion to
 * OtelConverter. toTracesData goes the other way, turning spans grouped by resource and then by
 * scope into nested ResourceSpans and ScopeSpans messages.
 */
package app.trace.mapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.trace.model.InstrumentationScope;
import app.trace.model.Resource;
import app.trace.model.SpanData;

import otel.trace.ResourceSpans;
import otel.trace.ScopeSpans;
import otel.trace.Span;
import otel.trace.TracesData;

/**
  Provides bidirectional conversion logic between SpanData and Span collections along with related resource and scope types.
 */
public final class TraceDataMapper extends TraceMapper<SpanData, Span, TracesData, ResourceSpans, ScopeSpans> {

    public static final TraceDataMapper INSTANCE = new TraceDataMapper();

    /**
      Returns the shared instance.
    
      @return instance.
     */
    public static TraceDataMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public List<ResourceSpans> getResourceSpans(TracesData tracesData) {
        return tracesData.resourceSpans;
    }

    @Override
    public Resource getResource(ResourceSpans resourceSpans) {
        // Builds the internal Resource from the message's resource and its schema URL, using the
        // inherited createResource.
        return createResource(resourceSpans.resource, resourceSpans.schemaUrl);
    }

    @Override
    public Resource getSpanResource(SpanData spanData) {
        return spanData.getResource();
    }

    @Override
    public List<ScopeSpans> getScopeSpans(ResourceSpans resourceSpan) {
        return resourceSpan.scopeSpans;
    }

    @Override
    public InstrumentationScope getScope(ScopeSpans scopeSpans) {
        return createScope(scopeSpans.scope, scopeSpans.schemaUrl);
    }

    @Override
    public InstrumentationScope getSpanScope(SpanData spanData) {
        return spanData.getScope();
    }

    @Override
    public List<Span> getSpans(ScopeSpans scopeSpan) {
        return scopeSpan.spans;
    }

    @Override
    public SpanData fromSpan(Span span, Resource resource, InstrumentationScope scope) {
        // The resource and scope passed in are stored on the resulting SpanData alongside the
        // span's own fields.
        return OtelConverter.getInstance().fromSpanProto(span, resource, scope);
    }

    @Override
    public Span toSpan(SpanData spanData) {
        return OtelConverter.getInstance().toSpanProto(spanData);
    }

    @Override
    public TracesData toTracesData(Map<Resource, Map<InstrumentationScope, List<Span>>> spansByResourceAndScope) {
        List<ResourceSpans> resourceSpansList = new ArrayList<>();
        // Resource and scope groups appear in the iteration order of the given maps, and an empty
        // outer map yields TracesData with an empty resource list.
        spansByResourceAndScope.forEach((resource, spansByScope) -> {
            ResourceSpans.Builder resourceSpansBuilder = toResourceSpans(resource);
            for (Map.Entry<InstrumentationScope, List<Span>> scopeEntry : spansByScope.entrySet()) {
                InstrumentationScope scope = scopeEntry.getKey();
                ScopeSpans.Builder scopeSpansBuilder = toScopeSpans(scope);
                // The spans are already in message form here, so they are appended in list order
                // with no further conversion.
                scopeSpansBuilder.spans.addAll(scopeEntry.getValue());
                // Each scope group becomes one ScopeSpans, built before it is added to its
                // parent's list; a scope with an empty span list still produces an empty
                // ScopeSpans.
                resourceSpansBuilder.scopeSpans.add(scopeSpansBuilder.build());
            }
            resourceSpansList.add(resourceSpansBuilder.build());
        });

        return new TracesData.Builder().setResourceSpans(resourceSpansList).build();
    }

    public final ResourceSpans.Builder toResourceSpans(Resource resource) {
        // Resource attributes come from the inherited getResourceAttributes, and the schema URL is
        // set only when present, so a missing one stays at the builder's default.
        ResourceSpans.Builder resoureBuilder = new ResourceSpans.Builder().setAttributes(getResourceAttributes(resource));
        if (resource.getSchemaUrl() != null) {
            resoureBuilder.setSchemaUrl(resource.getSchemaUrl());
        }

        return resoureBuilder;
    }

    public final ScopeSpans.Builder toScopeSpans(InstrumentationScope scope) {
        ScopeSpans.Builder builder = new ScopeSpans.Builder().setScope(toScopeProto(scope));
        if (scope.getSchemaUrl() != null) {
            builder.setSchemaUrl(scope.getSchemaUrl());
        }

        return builder;
    }
}
