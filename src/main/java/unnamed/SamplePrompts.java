/*
 * Holds a fixed catalogue of prompt suggestions, exposed as one static list that is built once
 * when the class is initialised. Each entry pairs a short label with a longer, fuller prompt text.
 * The entries cover programming, science, writing and career, productivity, general-interest and
 * everyday-life topics. The class is abstract and has no instance members, so the list is reached
 * only through the class itself.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Being abstract with only a static field keeps the class from being instantiated just to reach
 * the catalogue.
 */
public abstract class SamplePrompts {
    /**
     * There are 62 entries, and their order in the array is the order of the list. The blank lines
     * between groups only separate them in the source and add no grouping in the data. Every entry
     * passes the same empty first argument, with the label second and the full prompt text third.
     * ArraysKt.asList wraps the array as a fixed-size list, so add or remove calls throw
     * UnsupportedOperationException. The reference itself is final. The list is raw, so readers
     * must cast elements to PromptSuggestion.
     */
    public static final List prompts = ArraysKt.asList(new PromptSuggestion[] {
        new PromptSuggestion("", "Write a Python email validator", "Write a clean Python function to validate email addresses with regex and error handling"),
        new PromptSuggestion("", "Explain how async/await works", "Explain how async/await and promises work in JavaScript with clear simple examples"),
        new PromptSuggestion("", "Debug common SQL query bottlenecks", "What are the top 5 most common causes of slow SQL queries and how can I fix them?"),
        new PromptSuggestion("", "Compare Jetpack Compose vs Flutter", "Compare modern native Jetpack Compose with Flutter in terms of performance and developer experience"),
        new PromptSuggestion("", "Best practices for storing passwords", "Explain the current industry standard best practices for hashing and storing user passwords securely"),
        new PromptSuggestion("", "Explain WebRTC peer connection flow", "Walk me step-by-step through how WebRTC establishes a peer-to-peer connection with STUN and TURN"),
        new PromptSuggestion("", "Design a scalable caching strategy", "How should I design a multi-tier caching layer using Redis and in-memory cache for high traffic?"),
        new PromptSuggestion("", "Write a bash script to clean disk space", "Write a safe Linux bash script to find and clean temporary files, logs, and old cache files"),
        new PromptSuggestion("", "Explain clean architecture in 3 minutes", "Explain Clean Architecture separation of layers in simple terms with a real-world analogy"),
        new PromptSuggestion("", "Write a production Dockerfile for Node.js", "Write an optimized, multi-stage production Dockerfile for a Node.js web application"),

        new PromptSuggestion("", "Explain Big-O notation simply", "Explain Big-O time and space complexity with simple everyday analogies for O(1), O(n), and O(n log n)"),
        new PromptSuggestion("", "Create modern CSS glassmorphism", "Show me the exact CSS rules to achieve a frosted glassmorphism effect with backdrop-filter"),
        new PromptSuggestion("", "Write a debounce and throttle function", "Write vanilla JavaScript implementations of debounce and throttle functions and explain the difference"),
        new PromptSuggestion("", "How does a Transformer model work?", "Explain the attention mechanism in Transformer neural networks in intuitive, non-mathematical terms"),
        new PromptSuggestion("", "Explain Git rebase vs merge", "When should I use git rebase instead of git merge, and what are the trade-offs?"),
        new PromptSuggestion("", "Write unit tests for a shopping cart", "Provide a complete unit test suite for a shopping cart class covering edge cases"),
        new PromptSuggestion("", "Explain quantum computing simply", "Explain how quantum computing works and why qubits can solve certain problems faster than classical computers"),

        new PromptSuggestion("", "Tell me an interesting space fact", "Tell me a mind-bending, lesser-known scientific fact about our universe or deep space"),
        new PromptSuggestion("", "How does CRISPR gene editing work?", "Explain CRISPR-Cas9 gene editing technology and how scientists use it to modify DNA"),
        new PromptSuggestion("", "What happens inside a black hole?", "Explain what modern physics theories predict happens as matter crosses the event horizon of a black hole"),
        new PromptSuggestion("", "How do human memories form?", "Explain the neurological process of how the brain encodes, consolidates, and recalls memories"),
        new PromptSuggestion("", "Why do earthquakes happen?", "Explain plate tectonics and why earthquakes occur along fault lines with notable examples"),
        new PromptSuggestion("", "Why is the deep ocean mostly unexplored?", "What extreme physical challenges make exploring the ocean floor harder than exploring space?"),
        new PromptSuggestion("", "How do solar flares affect Earth?", "Explain what coronal mass ejections and solar flares are and how they impact our power grids and satellites"),
        new PromptSuggestion("", "What did the James Webb telescope discover?", "Summarize the top 3 most groundbreaking astronomical discoveries made by the James Webb Space Telescope"),
        new PromptSuggestion("", "How do plants communicate underground?", "Explain mycorrhizal fungal networks and how trees and plants share nutrients and warning signals"),
        new PromptSuggestion("", "How does nuclear fusion generate power?", "Explain the difference between nuclear fission and fusion, and why fusion is considered clean energy"),

        new PromptSuggestion("", "Could life exist on Europa or Enceladus?", "What evidence suggests that subsurface oceans on moons like Europa or Enceladus could support microbial life?"),
        new PromptSuggestion("", "Draft a professional follow-up email", "Draft a polite, confident, and professional follow-up email after a job interview or client proposal"),
        new PromptSuggestion("", "Write a salary negotiation pitch", "Help me draft a diplomatic and data-backed script to negotiate a salary increase with my employer"),
        new PromptSuggestion("", "Write an engaging product launch post", "Write an exciting, high-converting product launch announcement for social media with engaging hooks"),
        new PromptSuggestion("", "Craft a compelling elevator pitch", "Help me write a punchy 30-second elevator pitch explaining my new tech startup to investors"),
        new PromptSuggestion("", "Write a resume summary for a developer", "Write 3 impactful resume summary variations highlighting full-stack engineering and leadership skills"),
        new PromptSuggestion("", "Draft a polite declining email", "Write a polite, respectful email declining a meeting or collaboration offer while keeping the relationship warm"),
        new PromptSuggestion("", "Write a LinkedIn thought leadership post", "Draft an insightful LinkedIn post about the impact of artificial intelligence on software engineering"),
        new PromptSuggestion("", "Tips for overcoming public speaking anxiety", "Give me 5 actionable, psychology-backed techniques to calm nerves before delivering a major presentation"),
        new PromptSuggestion("", "Proofread and polish this paragraph", "Help me rewrite and elevate this text for executive presentation tone while keeping it punchy"),

        new PromptSuggestion("", "Write a hook for a thriller story", "Write 3 suspenseful opening hooks for a mystery thriller novel set in a rainy coastal town"),
        new PromptSuggestion("", "Design a morning productivity routine", "Help me design an evidence-based 60-minute morning routine optimized for deep focus and mental clarity"),
        new PromptSuggestion("", "Explain the 80/20 Pareto principle", "Explain the Pareto Principle and how I can apply it to double my daily productivity and eliminate busywork"),
        new PromptSuggestion("", "How to do effective weekly reviews", "Give me a structured 15-minute weekly review checklist to organize tasks, goals, and reflections"),
        new PromptSuggestion("", "Explain the Pomodoro and flow state", "How can I combine Pomodoro intervals with deep flow state work without getting interrupted?"),
        new PromptSuggestion("", "Set OKRs for personal growth", "Help me formulate 3 quarterly Objectives and measurable Key Results (OKRs) for personal development"),
        new PromptSuggestion("", "How to read and retain more books", "Share the best active reading and note-taking techniques to retain 80% of what I read in non-fiction"),
        new PromptSuggestion("", "Overcome procrastination right now", "Give me 3 psychological hacks to immediately overcome procrastination and start a daunting task today"),
        new PromptSuggestion("", "Brainstorm creative SaaS ideas", "Brainstorm 5 unique, niche B2B SaaS ideas that solve painful workflows for small businesses"),
        new PromptSuggestion("", "Tell me a bizarre historical coincidence", "Tell me about one of the most astonishing, verified coincidences in world history"),

        new PromptSuggestion("", "Why does coffee give us energy?", "Explain how caffeine blocks adenosine receptors in the brain to keep us awake"),
        new PromptSuggestion("", "What is the history of pizza?", "Tell the fascinating story of how pizza evolved from ancient flatbreads in Naples to a global phenomenon"),
        new PromptSuggestion("", "Name 3 places on Earth with strange physics", "Tell me about 3 geographical locations on Earth that seem to defy common laws of nature"),
        new PromptSuggestion("", "Tell me a clever brain teaser riddle", "Give me an intriguing, clever riddle that requires lateral thinking, and hide the answer until I ask"),
        new PromptSuggestion("", "How do cats always land on their feet?", "Explain the cat righting reflex and the rotational physics that allow cats to twist mid-air"),
        new PromptSuggestion("", "Recommend top 3 sci-fi movies", "Recommend 3 thought-provoking science fiction films with intelligent plots and explain why they are great"),
        new PromptSuggestion("", "Explain the Golden Ratio in nature", "Where does the Fibonacci sequence and Golden Ratio appear in flowers, shells, and galactic spirals?"),
        new PromptSuggestion("", "Explain Stoicism in daily life", "Summarize the core tenets of Stoic philosophy and give me 3 practical exercises to apply them today"),
        new PromptSuggestion("", "Explain compound interest simply", "Explain the math and exponential power of compound interest with an easy-to-understand investment example"),
        new PromptSuggestion("", "Quick 2-minute breathing exercise", "Guide me through a simple, scientifically proven physiological sigh breathing exercise to reduce acute stress"),

        new PromptSuggestion("", "How do languages shape how we think?", "Explain the concept of linguistic relativity and how different languages alter perception of time and color"),
        new PromptSuggestion("", "Evidence-based healthy meal planning", "Provide a simple, balanced 3-day Mediterranean meal plan with accessible ingredients for energy and focus"),
        new PromptSuggestion("", "How to build habits that actually stick", "Summarize the four laws of behavior change from Atomic Habits and how to apply them to daily exercise"),
        new PromptSuggestion("", "How to have difficult conversations smoothly", "Give me a framework for handling difficult interpersonal conversations without defensiveness or conflict"),
        new PromptSuggestion("", "Tips for efficient budget travel", "Share top 5 insider strategies for finding affordable flights, lodging, and navigating foreign cities safely")
    });
}
