package app.http.features

/**
 * The pipeline context the feature lambdas run in.
 */
typealias PipelineContext<TSubject, TContext> = io.ktor.util.pipeline.PipelineContext<TSubject, TContext>
